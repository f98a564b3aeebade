/*
 * Builds a small Swing window and ties its fields to a Cliente bean kept in the application model
 * under "cliente". main moves startup onto the event-dispatch thread, where avvia registers the
 * frame and bean, lays out the components and sets up a Form, then packs and shows the frame.
 */
package it.dorralia.ping.esempio;

import it.dorralia.ping.binding.Form;
import it.dorralia.ping.binding.IForm;
import it.dorralia.ping.binding.collegatori.CollegatoreButtonGroup;
import it.dorralia.ping.binding.collegatori.CollegatoreJTextField;
import it.dorralia.ping.convalida.IConvalidatoreForm;
import it.dorralia.ping.framework.Applicazione;
import it.dorralia.ping.framework.MessaggioPing;
import it.dorralia.ping.framework.PannelloPing;
import it.dorralia.ping.framework.StatoPing;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Esempio: una form su un pannello del frame principale che scrive il bean
 * "cliente" del modello.
 */
public class Esempio {

	public static void main(String[] args) {
		// Swing components should be created on the event-dispatch thread, so all building happens
		// in avvia, which runs there.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				avvia();
			}
		});
	}

	private static void avvia() {
		Applicazione applicazione = Applicazione.getInstance();
		JFrame frame = new JFrame("Esempio");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		applicazione.getVista().setFramePrincipale(frame);
		// The key "cliente" must match the bean name each connector below uses, and "nome",
		// "cognome" and "sesso" match the bean's getters and setters.
		applicazione.getModello().putBean("cliente", new Cliente());

		PannelloPing pannello = new PannelloPing();
		// Declared final so the anonymous validator below can read their text.
		final JTextField nome = new JTextField(12);
		final JTextField cognome = new JTextField(12);
		JRadioButton maschio = new JRadioButton("M");
		maschio.setActionCommand("M");
		JRadioButton femmina = new JRadioButton("F");
		femmina.setActionCommand("F");
		ButtonGroup sesso = new ButtonGroup();
		sesso.add(maschio);
		sesso.add(femmina);
		JButton conferma = new JButton();
		// These names are how setBottoneCommit and setBottoneRollback refer to the buttons, so the
		// strings must stay in step.
		conferma.setName("conferma");
		JButton annulla = new JButton();
		annulla.setName("annulla");
		pannello.add(new JLabel("Nome"));
		pannello.add(nome);
		pannello.add(new JLabel("Cognome"));
		pannello.add(cognome);
		pannello.add(maschio);
		pannello.add(femmina);
		pannello.add(conferma);
		pannello.add(annulla);
		frame.getContentPane().add(pannello);

		Form form = new Form(pannello);
		CollegatoreJTextField collegatoreNome = new CollegatoreJTextField(
				nome, "cliente", "nome");
		collegatoreNome.setObbligatorio(true);
		form.addCollegatore(collegatoreNome);
		form.addCollegatore(new CollegatoreJTextField(cognome, "cliente",
				"cognome"));
		form.addCollegatore(new CollegatoreButtonGroup(sesso, "cliente",
				"sesso"));
		form.addConvalidatoreForm(new IConvalidatoreForm() {
			public List convalida(IForm f) {
				List messaggi = new ArrayList();
				// The comparison is exact and case-sensitive, so "Rossi" and "rossi" pass, while
				// two empty fields count as equal and add the message; an empty list means no
				// objection.
				if (nome.getText().equals(cognome.getText())) {
					messaggi.add("Il nome e il cognome devono essere diversi");
				}
				return messaggi;
			}
		});
		form.setBottoneCommit("conferma", new StatoPing("CLIENTE_SALVATO"),
				new MessaggioPing("Cliente salvato"));
		form.setBottoneRollback("annulla");
		form.registraAzioneCommitNeiComponenti();
		form.eseguiOsservatori();

		frame.pack();
		frame.setVisible(true);
	}

}
