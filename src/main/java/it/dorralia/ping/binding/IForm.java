package it.dorralia.ping.binding;

import it.dorralia.ping.framework.FinestraDiDialogoPing;
import it.dorralia.ping.framework.MessaggioPing;
import it.dorralia.ping.framework.StatoPing;

import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;

/**
 * Form che collega i componenti di una sottovista ai bean del modello e ne
 * gestisce i bottoni di commit, rollback, avanti e indietro. I bottoni si
 * indicano per nome o direttamente; l'azione si indica con il nome della sua
 * classe (idAzione) oppure e' quella generica.
 */
public interface IForm {

	/** Il bottone di commit. */
	JButton getBottoneCommit();

	/** Imposta il bottone di commit con l'azione generica. */
	void setBottoneCommit(String nome);

	/** Imposta il bottone di commit con l'azione generica. */
	void setBottoneCommit(JButton bottone);

	/** Imposta il bottone di commit con l'azione indicata. */
	void setBottoneCommit(String nome, String idAzione);

	/** Imposta il bottone di commit con l'azione indicata. */
	void setBottoneCommit(JButton bottone, String idAzione);

	/** Imposta il bottone di commit e lo stato che imposta. */
	void setBottoneCommit(String nome, StatoPing stato);

	/** Imposta il bottone di commit e lo stato che imposta. */
	void setBottoneCommit(JButton bottone, StatoPing stato);

	/** Imposta il bottone di commit e il messaggio che mostra. */
	void setBottoneCommit(String nome, MessaggioPing messaggio);

	/** Imposta il bottone di commit e il messaggio che mostra. */
	void setBottoneCommit(JButton bottone, MessaggioPing messaggio);

	/** Imposta il bottone di commit, lo stato e il messaggio. */
	void setBottoneCommit(String nome, StatoPing stato, MessaggioPing messaggio);

	/** Imposta il bottone di commit, lo stato e il messaggio. */
	void setBottoneCommit(JButton bottone, StatoPing stato,
			MessaggioPing messaggio);

	/** Il bottone di rollback. */
	JButton getBottoneRollback();

	/** Imposta il bottone di rollback con l'azione generica. */
	void setBottoneRollback(String nome);

	/** Imposta il bottone di rollback con l'azione generica. */
	void setBottoneRollback(JButton bottone);

	/** Imposta il bottone di rollback con l'azione indicata. */
	void setBottoneRollback(String nome, String idAzione);

	/** Imposta il bottone di rollback con l'azione indicata. */
	void setBottoneRollback(JButton bottone, String idAzione);

	/** Imposta il bottone di rollback e lo stato che imposta. */
	void setBottoneRollback(String nome, StatoPing stato);

	/** Imposta il bottone di rollback e lo stato che imposta. */
	void setBottoneRollback(JButton bottone, StatoPing stato);

	/** Imposta il bottone di rollback e il messaggio che mostra. */
	void setBottoneRollback(String nome, MessaggioPing messaggio);

	/** Imposta il bottone di rollback e il messaggio che mostra. */
	void setBottoneRollback(JButton bottone, MessaggioPing messaggio);

	/** Imposta il bottone di rollback, lo stato e il messaggio. */
	void setBottoneRollback(String nome, StatoPing stato,
			MessaggioPing messaggio);

	/** Imposta il bottone di rollback, lo stato e il messaggio. */
	void setBottoneRollback(JButton bottone, StatoPing stato,
			MessaggioPing messaggio);

	/** Il bottone avanti del wizard. */
	JButton getBottoneAvanti();

	/** Imposta il bottone avanti e la finestra successiva del wizard. */
	void setBottoneAvanti(String nome, FinestraDiDialogoPing finestra);

	/** Imposta il bottone avanti e la finestra successiva del wizard. */
	void setBottoneAvanti(JButton bottone, FinestraDiDialogoPing finestra);

	/** Imposta il bottone avanti con l'azione indicata. */
	void setBottoneAvanti(String nome, String idAzione);

	/** Imposta il bottone avanti con l'azione indicata. */
	void setBottoneAvanti(JButton bottone, String idAzione);

	/** Il bottone indietro del wizard. */
	JButton getBottoneIndietro();

	/** Imposta il bottone indietro e la finestra precedente del wizard. */
	void setBottoneIndietro(String nome, FinestraDiDialogoPing finestra);

	/** Imposta il bottone indietro e la finestra precedente del wizard. */
	void setBottoneIndietro(JButton bottone, FinestraDiDialogoPing finestra);

	/** Imposta il bottone indietro con l'azione indicata. */
	void setBottoneIndietro(String nome, String idAzione);

	/** Imposta il bottone indietro con l'azione indicata. */
	void setBottoneIndietro(JButton bottone, String idAzione);

	/**
	 * Ad ogni esecuzione dei collegatori crea un nuovo bean della classe
	 * indicata e lo mette nel modello con quel nome.
	 */
	void setCreazioneAutomatica(Class classeBean, String nomeBean);

	/** Indica se la creazione automatica del bean e' attiva. */
	boolean isCreazioneAutomatica();

	/** I messaggi di errore della form. */
	List getMessaggiErrore();

	/** Indica se la form e' valida. */
	boolean isValida();

	/** Ripulisce i componenti dei collegatori. */
	void ripulisciComponenti();

	/** La finestra successiva del wizard. */
	FinestraDiDialogoPing getFinestraSuccessiva();

	/** La finestra precedente del wizard. */
	FinestraDiDialogoPing getFinestraPrecedente();

	/** Il componente con il nome indicato. */
	JComponent getComponente(String nomeComponente);

}
