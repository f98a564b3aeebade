/*
 * Tests a Form over a dialog whose required name field and sex radio group are bound to the
 * "cliente" bean of the shared model, as a program would wire it. prepara builds this fixture
 * before each test and chiudi disposes every window after it. Buttons and key bindings are driven
 * on the Swing event thread, then the tests check the bean, the field values, window visibility
 * and the controller state. The Applicazione singleton outlives each test, so its model keeps
 * every observer registered by earlier tests. A test that expects a JOptionPane clicks through
 * invokeLater and then waits in chiudiMessaggio, because the modal dialog blocks the event thread
 * until it is closed.
 */
package it.dorralia.ping.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import it.dorralia.ping.azioni.AzioneCommitGenerica;
import it.dorralia.ping.binding.collegatori.CollegatoreButtonGroup;
import it.dorralia.ping.binding.collegatori.CollegatoreJTextField;
import it.dorralia.ping.esempio.Cliente;
import it.dorralia.ping.framework.Applicazione;
import it.dorralia.ping.framework.FinestraDiDialogoPing;
import it.dorralia.ping.framework.ISottoVista;
import it.dorralia.ping.framework.MessaggioPing;
import it.dorralia.ping.framework.Modello;
import it.dorralia.ping.framework.PannelloPing;
import it.dorralia.ping.framework.PingException;
import it.dorralia.ping.framework.StatoPing;
import it.dorralia.ping.utilita.PopUpErrori;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JRootPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * La form su una finestra di dialogo, collegata al bean "cliente" del
 * modello, come la unisce un programma.
 */
public class FormTest {

	/** Un'azione di commit che nasce disabilitata. */
	public static class AzioneCommitDisabilitata extends AzioneCommitGenerica {
		/**
		 * A disabled commit action; laClasseDellAzioneDecideIlCommit expects binding it to leave
		 * the form's components disabled as well.
		 */
		public AzioneCommitDisabilitata() {
			setEnabled(false);
		}
	}

	/**
	 * Fails any test after 30 seconds, so chiudiMessaggio's endless polling cannot hang the run
	 * when no dialog appears.
	 */
	@Rule
	public Timeout limite = Timeout.seconds(30);

	/**
	 * The singleton's model is shared by all tests; putBean in prepara replaces the previous
	 * test's "cliente" bean under the same name.
	 */
	private Modello modello = Applicazione.getInstance().getModello();

	private JFrame frame = new JFrame();

	private Cliente cliente = new Cliente();

	private FinestraDiDialogoPing dialogo = new FinestraDiDialogoPing();

	private JTextField nome = new JTextField();

	private JRadioButton maschio = new JRadioButton();

	private JRadioButton femmina = new JRadioButton();

	private ButtonGroup sesso = new ButtonGroup();

	/**
	 * The empty text lets the action's name, "Conferma", become the label, while annulla keeps
	 * "Esci" because it already has text.
	 */
	private JButton conferma = bottone("conferma", "");

	private JButton annulla = bottone("annulla", "Esci");

	/**
	 * Built on the dialog, so the dialog is both the sub-view and the parent window of the form.
	 */
	private Form form = new Form(dialogo);

	/**
	 * Collects the messages from the replaced popup, so validation errors can be checked without a
	 * modal dialog.
	 */
	private List erroriMostrati = new ArrayList();

	@Before
	public void prepara() {
		Applicazione.getInstance().getVista().setFramePrincipale(frame);
		cliente.setNome("Anna");
		cliente.setSesso("F");
		modello.putBean("cliente", cliente);
		nome.setName("nome");
		maschio.setActionCommand("M");
		femmina.setActionCommand("F");
		sesso.add(maschio);
		sesso.add(femmina);
		dialogo.add(nome);
		dialogo.add(maschio);
		dialogo.add(femmina);
		dialogo.add(conferma);
		dialogo.add(annulla);
		// Required: with empty text, convalida returns "Il campo nome e' obbligatorio".
		CollegatoreJTextField collegatoreNome = new CollegatoreJTextField(nome,
				"cliente", "nome");
		collegatoreNome.setObbligatorio(true);
		form.addCollegatore(collegatoreNome);
		form.addCollegatore(new CollegatoreButtonGroup(sesso, "cliente", "sesso"));
		// Records the messages instead of showing them, so a failed commit does not block
		// invokeAndWait.
		form.setPopUpErrori(new PopUpErrori() {
			public void mostra(Component padre, List messaggi) {
				erroriMostrati.addAll(messaggi);
			}
		});
	}

	@After
	public void chiudi() {
		// Disposes dialogs, frames and any message left open, so no window from this test stays
		// visible into the next one.
		Window[] finestre = Window.getWindows();
		for (int i = 0; i < finestre.length; i++) {
			finestre[i].dispose();
		}
	}

	private static JButton bottone(String nome, String testo) {
		JButton bottone = new JButton(testo);
		bottone.setName(nome);
		return bottone;
	}

	private static void suEdt(Runnable azione) throws Exception {
		// Runs the action on the event thread and waits for it; this would block forever if the
		// action opened a modal message.
		SwingUtilities.invokeAndWait(azione);
	}

	/** L'azione legata al tasto nel root pane, null se non ce n'e'. */
	private Action azioneDelTasto(int tasto) {
		// Uses the root pane binding that is active anywhere in the window, for the key with no
		// modifiers; the result is null when the key is not bound.
		JRootPane rootPane = dialogo.getRootPane();
		Object chiave = rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
				.get(KeyStroke.getKeyStroke(tasto, 0));
		return chiave == null ? null : rootPane.getActionMap().get(chiave);
	}

	private void premi(int tasto) throws Exception {
		// Calls the bound action directly with a null event, as pressing the key would; it throws
		// NullPointerException if nothing is bound.
		suEdt(() -> azioneDelTasto(tasto).actionPerformed(null));
	}

	/** Aspetta il messaggio mostrato con JOptionPane, lo chiude e ne da' il testo. */
	private static Object chiudiMessaggio() throws Exception {
		// Polls every 50 ms for a showing JDialog whose first content child is a JOptionPane.
		// Disposing it releases the showMessageDialog call waiting on the event thread.
		while (true) {
			Window[] finestre = Window.getWindows();
			for (int i = 0; i < finestre.length; i++) {
				if (finestre[i].isShowing() && finestre[i] instanceof JDialog) {
					Component[] contenuto = ((JDialog) finestre[i]).getContentPane()
							.getComponents();
					if (contenuto.length > 0 && contenuto[0] instanceof JOptionPane) {
						finestre[i].dispose();
						return ((JOptionPane) contenuto[0]).getMessage();
					}
				}
			}
			Thread.sleep(50);
		}
	}

	@Test
	public void laFinestraPadreDipendeDallaSottoVista() {
		assertSame(dialogo, form.getFinestraPadre());
		// A panel form takes the main frame set in prepara as its parent; any other ISottoVista is
		// expected to be rejected.
		assertSame(frame, new Form(new PannelloPing()).getFinestraPadre());
		assertThrows(IllegalArgumentException.class,
				() -> new Form(new ISottoVista() {
				}));
	}

	@Test
	public void ilCommitValidoScriveIlBeanNascondeIlDialogoImpostaStatoEMessaggio()
			throws Exception {
		StatoPing salvato = new StatoPing("SALVATO");
		form.setBottoneCommit("conferma", salvato, new MessaggioPing("Salvato"));
		assertEquals("Conferma", conferma.getText());
		JTextField nomeInUnAltroPannello = new JTextField();
		// A second observer of cliente.nome in no window. The commit's esegui notifies the model,
		// so this field is expected to show "Mario".
		new CollegatoreJTextField(nomeInUnAltroPannello, "cliente", "nome");
		dialogo.setVisible(true);
		nome.setText("Mario");
		// Uses invokeLater because concludi shows the modal "Salvato" message.
		SwingUtilities.invokeLater(conferma::doClick);
		assertEquals("Salvato", chiudiMessaggio());
		assertEquals("Mario", cliente.getNome());
		assertEquals("Mario", nomeInUnAltroPannello.getText());
		assertFalse(dialogo.isVisible());
		assertSame(salvato, Applicazione.getInstance().getControllo().getStato());
	}

	@Test
	public void ilCommitNonValidoMostraGliErroriNelPopUpDellaFormPoiEnterConferma()
			throws Exception {
		form.setBottoneCommit("conferma");
		dialogo.setVisible(true);
		nome.setText("");
		// invokeAndWait is enough here because the replaced popup shows nothing.
		suEdt(conferma::doClick);
		assertEquals(Arrays.asList("Il campo nome e' obbligatorio"), erroriMostrati);
		// An invalid form never reaches eseguiCollegatori, so the bean keeps "Anna" and the dialog
		// stays open.
		assertEquals("Anna", cliente.getNome());
		assertTrue(dialogo.isVisible());
		nome.setText("Mario");
		premi(KeyEvent.VK_ENTER);
		assertEquals("Mario", cliente.getNome());
		assertFalse(dialogo.isVisible());
	}

	@Test
	public void laClasseDellAzioneDecideIlCommit() {
		// ObjectFactory wraps the failed class lookup in a PingException.
		assertThrows(PingException.class,
				() -> form.setBottoneCommit(conferma, "it.dorralia.ping.Inesistente"));
		form.setBottoneCommit(conferma, AzioneCommitDisabilitata.class.getName());
		assertFalse(nome.isEnabled());
		assertFalse(maschio.isEnabled());
	}

	@Test
	public void enterNelCampoDiTestoConferma() throws Exception {
		// Expected to fail while no commit button is set.
		assertThrows(PingException.class,
				() -> form.registraAzioneCommitNeiComponenti());
		form.setBottoneCommit(conferma);
		form.registraAzioneCommitNeiComponenti();
		nome.setText("Mario");
		// Fires the field's action listeners, as Enter typed in the field does.
		suEdt(nome::postActionEvent);
		assertEquals("Mario", cliente.getNome());
	}

	@Test
	public void ilRollbackRimetteIValoriDelModello() throws Exception {
		form.setBottoneRollback("annulla");
		assertEquals("Esci", annulla.getText());
		// Escape is expected to be bound to the same action as the rollback button.
		assertSame(annulla.getAction(), azioneDelTasto(KeyEvent.VK_ESCAPE));
		dialogo.setVisible(true);
		nome.setText("Luigi");
		maschio.setSelected(true);
		suEdt(annulla::doClick);
		// Rollback clears the fields and then reloads them from the bean: "Anna", and sex "F"
		// selects femmina.
		assertEquals("Anna", nome.getText());
		assertTrue(femmina.isSelected());
		assertFalse(dialogo.isVisible());
	}

	@Test
	public void avantiConvalidaScriveIlBeanEPassaAllaFinestraSuccessiva()
			throws Exception {
		FinestraDiDialogoPing successiva = new FinestraDiDialogoPing();
		JButton avanti = bottone("avanti", "");
		dialogo.add(avanti);
		form.setBottoneAvanti("avanti", successiva);
		// With no popup set, convalidaEdEsegui builds a default PopUpErrori, which shows a real
		// error dialog with each message followed by '\n'.
		form.setPopUpErrori(null);
		dialogo.setVisible(true);
		nome.setText("");
		SwingUtilities.invokeLater(avanti::doClick);
		assertEquals("Il campo nome e' obbligatorio\n", chiudiMessaggio());
		assertTrue(dialogo.isVisible());
		nome.setText("Mario");
		premi(KeyEvent.VK_ENTER);
		assertEquals("Mario", cliente.getNome());
		assertFalse(dialogo.isVisible());
		assertTrue(successiva.isVisible());
		// Only a dialog can take part in a wizard, so a panel form is expected to refuse a next
		// button.
		assertThrows(PingException.class, () -> new Form(new PannelloPing())
				.setBottoneAvanti(avanti, successiva));
	}

	@Test
	public void indietroTornaAllaFinestraPrecedente() throws Exception {
		FinestraDiDialogoPing precedente = new FinestraDiDialogoPing();
		JButton indietro = bottone("indietro", "");
		form.setBottoneIndietro(indietro, precedente);
		dialogo.setVisible(true);
		suEdt(indietro::doClick);
		assertFalse(dialogo.isVisible());
		assertTrue(precedente.isVisible());
	}

	@Test
	public void iTastiSiDisabilitano() {
		form.setBottoneCommit(conferma);
		form.setBottoneRollback(annulla);
		form.disabilitaTastoEnter();
		form.disabilitaTastoEsc();
		assertNull(azioneDelTasto(KeyEvent.VK_ENTER));
		assertNull(azioneDelTasto(KeyEvent.VK_ESCAPE));
	}

	@Test
	public void iConvalidatoriDellaFormGiranoSoloSeICampiSonoValidi() {
		// A form-level rule that always fails; the test expects it to run only after every field
		// is valid.
		form.addConvalidatoreForm(f -> Collections.singletonList("errore della form"));
		nome.setText("");
		form.convalida();
		assertEquals(Arrays.asList("Il campo nome e' obbligatorio"),
				form.getMessaggiErrore());
		// With the message list emptied, isValida reports true.
		form.svuotaMessaggiErrore();
		assertTrue(form.isValida());
		nome.setText("Mario");
		form.convalida();
		assertEquals(Arrays.asList("errore della form"), form.getMessaggiErrore());
		assertFalse(form.isValida());
	}

	@Test
	public void unCollegatoreSenzaBeanInUnaFormSenzaBeanNonSiEsegue() {
		// A collaborator with no bean name, in a form with no automatic creation, has no bean to
		// write into, so the test expects a PingException.
		Form senzaBean = new Form(dialogo);
		senzaBean.addCollegatore(new CollegatoreJTextField(nome, "nome"));
		assertThrows(PingException.class, () -> senzaBean.eseguiCollegatori());
	}

	@Test
	public void laCreazioneAutomaticaMetteUnNuovoBeanNelModello() {
		Form automatica = new Form(dialogo);
		automatica.addCollegatore(new CollegatoreJTextField(nome, "nome"));
		// Each eseguiCollegatori stores a new Cliente under "nuovo", writes into it and then
		// clears the field. The second run therefore replaces the bean, and the first bean keeps
		// "Mario".
		automatica.setCreazioneAutomatica(Cliente.class, "nuovo");
		nome.setText("Mario");
		automatica.eseguiCollegatori();
		Cliente primo = (Cliente) modello.getBean("nuovo");
		assertEquals("Mario", primo.getNome());
		assertEquals("", nome.getText());
		nome.setText("Luca");
		automatica.eseguiCollegatori();
		assertEquals("Luca", ((Cliente) modello.getBean("nuovo")).getNome());
		assertEquals("Mario", primo.getNome());
		// Automatic creation is expected to be refused on a form whose collaborators already name
		// a bean.
		assertThrows(PingException.class,
				() -> form.setCreazioneAutomatica(Cliente.class, "cliente"));
	}

	@Test
	public void gliOsservatoriMostranoIValoriDelModello() {
		// Setting the bean directly notifies nobody; eseguiOsservatori then copies "Paolo" into
		// the field, and "M" selects maschio.
		cliente.setNome("Paolo");
		cliente.setSesso("M");
		form.eseguiOsservatori();
		assertEquals("Paolo", nome.getText());
		assertTrue(maschio.isSelected());
	}

	@Test
	public void iComponentiSiAbilitanoESiRipuliscono() {
		// Enabling and disabling also reach the radio buttons through the button group
		// collaborator.
		form.abilitaComponenti(false);
		assertFalse(nome.isEnabled());
		assertFalse(femmina.isEnabled());
		form.abilitaComponenti(true);
		assertTrue(nome.isEnabled());
		assertTrue(femmina.isEnabled());
		nome.setText("Mario");
		maschio.setSelected(true);
		form.ripulisciComponenti();
		assertEquals("", nome.getText());
		assertNull(sesso.getSelection());
	}

	@Test
	public void iComponentiSiTrovanoPerNome() {
		assertSame(nome, form.getComponente("nome"));
		// An unknown name throws PingException, like Vista.getComponente after searching every
		// window.
		assertThrows(PingException.class, () -> form.getComponente("inesistente"));
	}

}
