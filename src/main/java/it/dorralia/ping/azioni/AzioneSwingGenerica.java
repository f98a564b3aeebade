package it.dorralia.ping.azioni;

import it.dorralia.ping.binding.Form;
import it.dorralia.ping.framework.Applicazione;
import it.dorralia.ping.framework.MessaggioPing;
import it.dorralia.ping.framework.StatoPing;
import it.dorralia.ping.utilita.PopUpErrori;

import java.awt.Window;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

/**
 * Azione di un bottone di una form. Dopo un commit o un rollback lo stato,
 * se c'e', diventa lo stato del controllo e il messaggio, se c'e', viene
 * mostrato.
 */
public abstract class AzioneSwingGenerica extends AbstractAction {

	private Form form;

	private StatoPing stato;

	private MessaggioPing messaggio;

	/**
	 * Costruttore con il nome dell'azione, il testo di un bottone senza
	 * testo.
	 */
	public AzioneSwingGenerica(String nome) {
		super(nome);
	}

	/**
	 * La form dell'azione.
	 */
	protected Form getForm() {
		return form;
	}

	/**
	 * Imposta la form dell'azione.
	 */
	public void setForm(Form form) {
		this.form = form;
	}

	/**
	 * Imposta lo stato dell'applicazione dopo l'azione.
	 */
	public void setStato(StatoPing stato) {
		this.stato = stato;
	}

	/**
	 * Imposta il messaggio da mostrare dopo l'azione.
	 */
	public void setMessaggio(MessaggioPing messaggio) {
		this.messaggio = messaggio;
	}

	/**
	 * Convalida la form: se non e' valida ne mostra gli errori nel popup,
	 * altrimenti esegue i collegatori. Restituisce true se era valida.
	 */
	protected boolean convalidaEdEsegui() {
		form.svuotaMessaggiErrore();
		form.convalida();
		if (!form.isValida()) {
			PopUpErrori popUpErrori = form.getPopUpErrori();
			if (popUpErrori == null) {
				popUpErrori = new PopUpErrori();
			}
			popUpErrori.mostra(form.getFinestraPadre(), form.getMessaggiErrore());
			return false;
		}
		form.eseguiCollegatori();
		return true;
	}

	/**
	 * Nasconde la sottovista se e' una finestra, poi imposta lo stato e
	 * mostra il messaggio.
	 */
	protected void concludi() {
		if (form.getSottoVista() instanceof Window) {
			((Window) form.getSottoVista()).setVisible(false);
		}
		if (stato != null) {
			Applicazione.getInstance().getControllo().setStato(stato);
		}
		if (messaggio != null) {
			JOptionPane.showMessageDialog(form.getFinestraPadre(),
					messaggio.getTesto());
		}
	}

	/**
	 * Nasconde la finestra della form e mostra quella indicata (wizard).
	 */
	protected void passaA(Window finestra) {
		form.getFinestraPadre().setVisible(false);
		finestra.setVisible(true);
	}

}
