package it.dorralia.ping.binding;

import it.dorralia.ping.azioni.AzioneSwingAvanti;
import it.dorralia.ping.azioni.AzioneSwingCommit;
import it.dorralia.ping.azioni.AzioneSwingGenerica;
import it.dorralia.ping.azioni.AzioneSwingIndietro;
import it.dorralia.ping.azioni.AzioneSwingRollback;
import it.dorralia.ping.binding.collegatori.CollegatoreAstrattoJComponent;
import it.dorralia.ping.binding.collegatori.CollegatoreButtonGroup;
import it.dorralia.ping.binding.collegatori.ICollegatore;
import it.dorralia.ping.binding.osservatori.IOsservatore;
import it.dorralia.ping.convalida.IConvalidatoreForm;
import it.dorralia.ping.framework.Applicazione;
import it.dorralia.ping.framework.FinestraDiDialogoPing;
import it.dorralia.ping.framework.ISottoVista;
import it.dorralia.ping.framework.MessaggioPing;
import it.dorralia.ping.framework.Modello;
import it.dorralia.ping.framework.PannelloPing;
import it.dorralia.ping.framework.PingException;
import it.dorralia.ping.framework.StatoPing;
import it.dorralia.ping.utilita.ObjectFactory;
import it.dorralia.ping.utilita.PingLogFactory;
import it.dorralia.ping.utilita.PopUpErrori;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * Form che gestisce collegatori, convalidatori di form e i bottoni di
 * commit, rollback, avanti e indietro di una sottovista.
 */
public class Form implements IForm {

	private Logger pingLogger = PingLogFactory.getLogger();

	public static final String TASTO_ENTER = "ENTER";

	public static final String TASTO_ESCAPE = "ESCAPE";

	private ISottoVista sottoVista;

	private Window finestraPadre;

	private List listaCollegatori = new ArrayList();

	private List listaConvalidatoriForm = new ArrayList();

	private List listaMessaggiErrore = new ArrayList();

	private JButton bottoneCommit;

	private JButton bottoneRollback;

	private JButton bottoneAvanti;

	private JButton bottoneIndietro;

	private FinestraDiDialogoPing finestraSuccessiva;

	private FinestraDiDialogoPing finestraPrecedente;

	private PopUpErrori popUpErrori;

	private boolean creazioneAutomatica;

	private Class classeBean;

	private String nomeBean;

	/**
	 * The form starts valid. It turns invalid when an error message arrives or invalida() is
	 * called, and only svuotaMessaggiErrore() makes it valid again.
	 */
	private boolean valida = true;

	/**
	 * Costruttore vuoto.
	 */
	public Form() {
		// With this constructor sottoVista and finestraPadre stay null until their setters run.
		// The key bindings and the wizard checks read finestraPadre.
		super();
	}

	/**
	 * Costruttore che inizializza la sottovista. Se la sottovista e' un
	 * pannello la finestra padre e' il frame principale, se e' una finestra
	 * la finestra padre e' la sottovista stessa.
	 */
	public Form(ISottoVista sottoVista) {
		super();
		this.sottoVista = sottoVista;
		// JPanel is tested before Window. A panel always takes the main frame, so that frame must
		// already exist when the form is built.
		if (sottoVista instanceof JPanel) {
			// il frame principale
			finestraPadre = Applicazione.getInstance().getVista()
					.getFramePrincipale();
		} else if (sottoVista instanceof Window) {
			finestraPadre = (Window) sottoVista;
		} else {
			// Any sottovista that is neither a panel nor a window is rejected here rather than
			// failing later.
			throw new IllegalArgumentException(
					"La sottovista deve essere un pannello (JPanel) o una finestra (Window)");
		}
	}

	/**
	 * Consente di aggiungere un collegatore alla lista di collegatori gestiti
	 * dalla form.
	 */
	public void addCollegatore(ICollegatore collegatore) {
		listaCollegatori.add(collegatore);
	}

	/**
	 * Rimuovo un collegatore.
	 */
	public void removeCollegatore(ICollegatore collegatore) {
		listaCollegatori.remove(collegatore);
	}

	/**
	 * Aggiungo un convalidatore di form.
	 */
	public void addConvalidatoreForm(IConvalidatoreForm convalidatoreForm) {
		listaConvalidatoriForm.add(convalidatoreForm);
	}

	/**
	 * Rimuovo un convalidatore di form.
	 */
	public void removeConvalidatoreForm(IConvalidatoreForm convalidatoreForm) {
		listaConvalidatoriForm.remove(convalidatoreForm);
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#getBottoneCommit()
	 */
	public JButton getBottoneCommit() {
		return bottoneCommit;
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#setBottoneCommit(java.lang.String)
	 */
	public void setBottoneCommit(String nome) {
		// The named component must be a JButton, or the cast throws ClassCastException.
		JButton bottone = (JButton) Applicazione.getInstance().getVista()
				.getComponente(nome);
		setBottoneCommit(bottone);
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#setBottoneCommit(JButton bottone)
	 */
	public void setBottoneCommit(JButton bottone) {
		setBottoneCommit(bottone,
				"it.dorralia.ping.azioni.AzioneCommitGenerica");
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#setBottoneCommit(java.lang.String,
	 *      java.lang.String)
	 */
	public void setBottoneCommit(String nome, String idAzione) {
		JButton bottone = (JButton) Applicazione.getInstance().getVista()
				.getComponente(nome);
		setBottoneCommit(bottone, idAzione);
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#setBottoneCommit(javax.swing.JButton,
	 *      java.lang.String)
	 */
	public void setBottoneCommit(JButton bottone, String idAzione) {
		impostaAzioneCommit(bottone, idAzione);
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#setBottoneCommit(java.lang.String,
	 *      it.dorralia.ping.framework.StatoPing)
	 */
	public void setBottoneCommit(String nome, StatoPing stato) {
		JButton bottone = (JButton) Applicazione.getInstance().getVista()
				.getComponente(nome);
		setBottoneCommit(bottone, stato);
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#setBottoneCommit(javax.swing.JButton,
	 *      it.dorralia.ping.framework.StatoPing)
	 */
	public void setBottoneCommit(JButton bottone, StatoPing stato) {
		AzioneSwingCommit azioneCommit = impostaAzioneCommit(bottone,
				"it.dorralia.ping.azioni.AzioneCommitGenerica");
		azioneCommit.setStato(stato);
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#setBottoneCommit(java.lang.String,
	 *      it.dorralia.ping.framework.MessaggioPing)
	 */
	public void setBottoneCommit(String nome, MessaggioPing messaggio) {
		JButton bottone = (JButton) Applicazione.getInstance().getVista()
				.getComponente(nome);
		setBottoneCommit(bottone, messaggio);
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#setBottoneCommit(javax.swing.JButton,
	 *      it.dorralia.ping.framework.MessaggioPing)
	 */
	public void setBottoneCommit(JButton bottone, MessaggioPing messaggio) {
		AzioneSwingCommit azioneCommit = impostaAzioneCommit(bottone,
				"it.dorralia.ping.azioni.AzioneCommitGenerica");
		azioneCommit.setMessaggio(messaggio);
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#setBottoneCommit(java.lang.String,
	 *      it.dorralia.ping.framework.StatoPing,
	 *      it.dorralia.ping.framework.MessaggioPing)
	 */
	public void setBottoneCommit(String nome, StatoPing stato,
			MessaggioPing messaggio) {
		JButton bottone = (JButton) Applicazione.getInstance().getVista()
				.getComponente(nome);
		setBottoneCommit(bottone, stato, messaggio);
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#setBottoneCommit(javax.swing.JButton,
	 *      it.dorralia.ping.framework.StatoPing,
	 *      it.dorralia.ping.framework.MessaggioPing)
	 */
	public void setBottoneCommit(JButton bottone, StatoPing stato,
			MessaggioPing messaggio) {
		AzioneSwingCommit azioneCommit = impostaAzioneCommit(bottone,
				"it.dorralia.ping.azioni.AzioneCommitGenerica");
		azioneCommit.setMessaggio(messaggio);
		azioneCommit.setStato(stato);
	}

	/**
	 * Metodo comune per impostare i bottoni commit.
	 */
	private AzioneSwingCommit impostaAzioneCommit(JButton bottone,
			String idAzione) {
		// The field is set first, because registraAzioneCommitNeiComponenti and
		// impostaAzioneAvanti check or read bottoneCommit.
		bottoneCommit = bottone;

		/*
		 * Se il bottone ha gia' un titolo, usiamo quello.
		 */
		String testoBottone = bottone.getText();

		// The text was read before setAction because setAction replaces the button text with the
		// action's name. A non-empty earlier title is restored below, and an empty one keeps the
		// action's name.
		AzioneSwingCommit azione = Applicazione.getInstance().getControllo()
				.getAzioneSwingCommit(idAzione);
		azione.setForm(this);
		bottoneCommit.setAction(azione);

		if (!testoBottone.equals("")) {
			bottoneCommit.setText(testoBottone);
		}

		// A disabled commit action makes the whole form read-only. This only ever disables;
		// nothing here enables the components again.
		if (!azione.isEnabled()) {
			abilitaComponenti(false);
		}

		/*
		 * Se la sottovista non e' un PannelloPing, il tasto enter attiva
		 * l'azione commit.
		 */
		if (!(sottoVista instanceof PannelloPing)) {
			// Enter is bound on the window's root pane, so pressing it anywhere in that window
			// runs commit. It replaces any Enter action already bound there, including an avanti
			// one.
			abilitaTastoEnter(azione);
		}
		return azione;
	}

	/**
	 * Registra l'azione del bottone commit come ActionListener nei campi di
	 * testo (JTextField) dei collegatori della form.
	 */
	public void registraAzioneCommitNeiComponenti() {
		// The commit action is taken from the button, so the button must be set before this call.
		if (bottoneCommit == null) {
			throw new PingException(
					"Per registrare l'azione commit devi prima impostare il bottone commit della form");
		}
		// The action read now is the one registered. A later setBottoneCommit does not update
		// listeners already added.
		Action azioneCommit = bottoneCommit.getAction();
		Iterator it = listaCollegatori.iterator();
		while (it.hasNext()) {
			ICollegatore collegatore = (ICollegatore) it.next();
			// Only text fields of JComponent-based collegatori are wired. A JTextField fires its
			// ActionListeners when Enter is pressed in it. Calling this twice adds the listener
			// twice, so commit then runs twice per Enter.
			if (collegatore instanceof CollegatoreAstrattoJComponent) {
				JComponent componente = (JComponent) collegatore
						.getComponente();
				if (componente instanceof JTextField) {
					((JTextField) componente).addActionListener(azioneCommit);
				}
			}
		}
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#getBottoneRollback()
	 */
	public JButton getBottoneRollback() {
		return bottoneRollback;
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#setBottoneRollback(java.lang.String)
	 */
	public void setBottoneRollback(String nome) {
		JButton bottone = (JButton) Applicazione.getInstance().getVista()
				.getComponente(nome);
		setBottoneRollback(bottone);
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#setBottoneRollback(javax.swing.JButton)
	 */
	public void setBottoneRollback(JButton bottone) {
		setBottoneRollback(bottone,
				"it.dorralia.ping.azioni.AzioneRollbackGenerica");
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#setBottoneRollback(java.lang.String,
	 *      java.lang.String)
	 */
	public void setBottoneRollback(String nome, String idAzione) {
		JButton bottone = (JButton) Applicazione.getInstance().getVista()
				.getComponente(nome);
		setBottoneRollback(bottone, idAzione);
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#setBottoneRollback(javax.swing.JButton,
	 *      java.lang.String)
	 */
	public void setBottoneRollback(JButton bottone, String idAzione) {
		impostaAzioneRollback(bottone, idAzione);
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#setBottoneRollback(java.lang.String,
	 *      it.dorralia.ping.framework.StatoPing)
	 */
	public void setBottoneRollback(String nome, StatoPing stato) {
		JButton bottone = (JButton) Applicazione.getInstance().getVista()
				.getComponente(nome);
		setBottoneRollback(bottone, stato);
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#setBottoneRollback(javax.swing.JButton,
	 *      it.dorralia.ping.framework.StatoPing)
	 */
	public void setBottoneRollback(JButton bottone, StatoPing stato) {
		AzioneSwingRollback azioneRollback = impostaAzioneRollback(bottone,
				"it.dorralia.ping.azioni.AzioneRollbackGenerica");
		azioneRollback.setStato(stato);
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#setBottoneRollback(java.lang.String,
	 *      it.dorralia.ping.framework.MessaggioPing)
	 */
	public void setBottoneRollback(String nome, MessaggioPing messaggio) {
		JButton bottone = (JButton) Applicazione.getInstance().getVista()
				.getComponente(nome);
		setBottoneRollback(bottone, messaggio);
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#setBottoneRollback(javax.swing.JButton,
	 *      it.dorralia.ping.framework.MessaggioPing)
	 */
	public void setBottoneRollback(JButton bottone, MessaggioPing messaggio) {
		AzioneSwingRollback azioneRollback = impostaAzioneRollback(bottone,
				"it.dorralia.ping.azioni.AzioneRollbackGenerica");
		azioneRollback.setMessaggio(messaggio);
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#setBottoneRollback(java.lang.String,
	 *      it.dorralia.ping.framework.StatoPing,
	 *      it.dorralia.ping.framework.MessaggioPing)
	 */
	public void setBottoneRollback(String nome, StatoPing stato,
			MessaggioPing messaggio) {
		JButton bottone = (JButton) Applicazione.getInstance().getVista()
				.getComponente(nome);
		setBottoneRollback(bottone, stato, messaggio);
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#setBottoneRollback(javax.swing.JButton,
	 *      it.dorralia.ping.framework.StatoPing,
	 *      it.dorralia.ping.framework.MessaggioPing)
	 */
	public void setBottoneRollback(JButton bottone, StatoPing stato,
			MessaggioPing messaggio) {
		AzioneSwingRollback azioneRollback = impostaAzioneRollback(bottone,
				"it.dorralia.ping.azioni.AzioneRollbackGenerica");
		azioneRollback.setMessaggio(messaggio);
		azioneRollback.setStato(stato);
	}

	/**
	 * Metodo comune per impostare i bottoni di rollback.
	 */
	public AzioneSwingRollback impostaAzioneRollback(JButton bottone,
			String idAzione) {
		bottoneRollback = bottone;

		/*
		 * Se il bottone ha gia' un titolo, usiamo quello.
		 */
		String testoBottone = bottone.getText();

		AzioneSwingRollback azione = Applicazione.getInstance().getControllo()
				.getAzioneSwingRollback(idAzione);
		azione.setForm(this);
		bottoneRollback.setAction(azione);
		if (!testoBottone.equals("")) {
			bottoneRollback.setText(testoBottone);
		}

		// Esc is always bound to rollback, whatever the sottovista type. The same key name is
		// reused, so the last rollback button set wins.
		abilitaTastoEsc(azione);

		return azione;
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#getBottoneAvanti()
	 */
	public JButton getBottoneAvanti() {
		return bottoneAvanti;
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#setBottoneAvanti(java.lang.String,
	 *      it.dorralia.ping.framework.FinestraDiDialogoPing)
	 */
	public void setBottoneAvanti(String nome, FinestraDiDialogoPing finestra) {
		JButton bottone = (JButton) Applicazione.getInstance().getVista()
				.getComponente(nome);
		setBottoneAvanti(bottone, finestra);
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#setBottoneAvanti(javax.swing.JButton,
	 *      it.dorralia.ping.framework.FinestraDiDialogoPing)
	 */
	public void setBottoneAvanti(JButton bottone, FinestraDiDialogoPing finestra) {
		// Wizard navigation requires a FinestraDiDialogoPing parent. A panel sottovista has the
		// main frame as parent and is always rejected.
		if (!(getFinestraPadre() instanceof FinestraDiDialogoPing)) {
			throw new PingException(
					"Solo le finestre di tipo JDialog possono partecipare ai wizard");
		}
		// The target window is stored before delegating. The idAzione overload leaves
		// finestraSuccessiva unchanged.
		finestraSuccessiva = finestra;
		setBottoneAvanti(bottone,
				"it.dorralia.ping.azioni.AzioneAvantiGenerica");
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#setBottoneAvanti(java.lang.String,
	 *      java.lang.String)
	 */
	public void setBottoneAvanti(String nome, String idAzione) {
		JButton bottone = (JButton) Applicazione.getInstance().getVista()
				.getComponente(nome);
		setBottoneAvanti(bottone, idAzione);
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#setBottoneAvanti(javax.swing.JButton,
	 *      java.lang.String)
	 */
	public void setBottoneAvanti(JButton bottone, String idAzione) {
		if (!(getFinestraPadre() instanceof FinestraDiDialogoPing)) {
			throw new PingException(
					"Solo le finestre di tipo JDialog possono partecipare ai wizard");
		}

		impostaAzioneAvanti(bottone, idAzione);
	}

	/**
	 * Metodo comune per impostare i bottoni di avanti.
	 */
	public AzioneSwingAvanti impostaAzioneAvanti(JButton bottone,
			String idAzione) {
		bottoneAvanti = bottone;

		/*
		 * Se il bottone ha gia' un titolo, usiamo quello.
		 */
		String testoBottone = bottone.getText();

		AzioneSwingAvanti azione = Applicazione.getInstance().getControllo()
				.getAzioneSwingAvanti(idAzione);
		azione.setForm(this);
		bottoneAvanti.setAction(azione);

		if (!testoBottone.equals("")) {
			bottoneAvanti.setText(testoBottone);
		}

		// Avanti takes Enter only when no commit button is set yet. Setting commit afterwards
		// rebinds Enter to commit, except for a PannelloPing. Setting commit first keeps Enter on
		// commit.
		if (bottoneCommit == null) {
			abilitaTastoEnter(azione);
		}

		return azione;
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#getBottoneIndietro()
	 */
	public JButton getBottoneIndietro() {
		return bottoneIndietro;
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#setBottoneIndietro(java.lang.String,
	 *      it.dorralia.ping.framework.FinestraDiDialogoPing)
	 */
	public void setBottoneIndietro(String nome,
			FinestraDiDialogoPing finestra) {
		JButton bottone = (JButton) Applicazione.getInstance().getVista()
				.getComponente(nome);
		setBottoneIndietro(bottone, finestra);
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#setBottoneIndietro(javax.swing.JButton,
	 *      it.dorralia.ping.framework.FinestraDiDialogoPing)
	 */
	public void setBottoneIndietro(JButton bottone,
			FinestraDiDialogoPing finestra) {
		if (!(getFinestraPadre() instanceof FinestraDiDialogoPing)) {
			throw new PingException(
					"Solo le finestre di tipo JDialog possono partecipare ai wizard");
		}
		// The target window is stored before delegating. The idAzione overload leaves
		// finestraPrecedente unchanged.
		finestraPrecedente = finestra;
		setBottoneIndietro(bottone,
				"it.dorralia.ping.azioni.AzioneIndietroGenerica");
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#setBottoneIndietro(java.lang.String,
	 *      java.lang.String)
	 */
	public void setBottoneIndietro(String nome, String idAzione) {
		JButton bottone = (JButton) Applicazione.getInstance().getVista()
				.getComponente(nome);
		setBottoneIndietro(bottone, idAzione);
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#setBottoneIndietro(javax.swing.JButton,
	 *      java.lang.String)
	 */
	public void setBottoneIndietro(JButton bottone, String idAzione) {
		if (!(getFinestraPadre() instanceof FinestraDiDialogoPing)) {
			throw new PingException(
					"Solo le finestre di tipo JDialog possono partecipare ai wizard");
		}
		impostaAzioneIndietro(bottone, idAzione);
	}

	/**
	 * Metodo comune per impostare i bottoni di indietro.
	 */
	public AzioneSwingIndietro impostaAzioneIndietro(JButton bottone,
			String idAzione) {
		// Unlike commit, rollback and avanti, indietro gets no key binding.
		bottoneIndietro = bottone;

		/*
		 * Se il bottone ha gia' un titolo, usiamo quello.
		 */
		String testoBottone = bottone.getText();

		AzioneSwingIndietro azione = Applicazione.getInstance().getControllo()
				.getAzioneSwingIndietro(idAzione);
		azione.setForm(this);
		bottoneIndietro.setAction(azione);
		if (!testoBottone.equals("")) {
			bottoneIndietro.setText(testoBottone);
		}
		return azione;
	}

	/**
	 * Consente di abilitare il tasto enter in modo da poter scatenare una
	 * attivita' anche premendo il tasto enter.
	 */
	private void abilitaTastoEnter(AzioneSwingGenerica azione) {
		// The false argument means the binding fires on key press, not release. TASTO_ENTER is the
		// shared action-map key, so each call replaces the previous Enter action.
		KeyStroke enterKeyStroke = KeyStroke.getKeyStroke(
				KeyEvent.VK_ENTER, 0, false);
		JRootPane rootPane = null;
		// The root pane is looked up only for a JDialog or JFrame parent.
		if (finestraPadre instanceof JDialog) {
			rootPane = ((JDialog) finestraPadre).getRootPane();
		} else if (finestraPadre instanceof JFrame) {
			rootPane = ((JFrame) finestraPadre).getRootPane();
		}
		rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
				enterKeyStroke, TASTO_ENTER);
		rootPane.getActionMap().put(TASTO_ENTER, azione);
	}

	/**
	 * Consente di disabilitare il tasto enter in modo da non poter scatenare
	 * una attivita' anche premendo il tasto enter.
	 */
	public void disabilitaTastoEnter() {
		// Only the root pane binding is removed. Text field listeners added by
		// registraAzioneCommitNeiComponenti keep firing commit on Enter.
		KeyStroke enterKeyStroke = KeyStroke.getKeyStroke(
				KeyEvent.VK_ENTER, 0, false);
		JRootPane rootPane = null;
		if (finestraPadre instanceof JDialog) {
			rootPane = ((JDialog) finestraPadre).getRootPane();
		} else if (finestraPadre instanceof JFrame) {
			rootPane = ((JFrame) finestraPadre).getRootPane();
		}
		rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).remove(
				enterKeyStroke);
		rootPane.getActionMap().remove(TASTO_ENTER);
	}

	/**
	 * Consente di abilitare il tasto escape.
	 */
	private void abilitaTastoEsc(AzioneSwingGenerica azione) {
		KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,
				0, false);
		JRootPane rootPane = null;
		if (finestraPadre instanceof JDialog) {
			rootPane = ((JDialog) finestraPadre).getRootPane();
		} else if (finestraPadre instanceof JFrame) {
			rootPane = ((JFrame) finestraPadre).getRootPane();
		}
		rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
				escapeKeyStroke, TASTO_ESCAPE);
		rootPane.getActionMap().put(TASTO_ESCAPE, azione);
	}

	/**
	 * Consente di disabilitare il tasto escape in modo da non poter scatenare
	 * una attivita' anche premendo il tasto escape.
	 */
	public void disabilitaTastoEsc() {
		KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,
				0, false);
		JRootPane rootPane = null;
		if (finestraPadre instanceof JDialog) {
			rootPane = ((JDialog) finestraPadre).getRootPane();
		} else if (finestraPadre instanceof JFrame) {
			rootPane = ((JFrame) finestraPadre).getRootPane();
		}
		rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).remove(
				escapeKeyStroke);
		rootPane.getActionMap().remove(TASTO_ESCAPE);
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#setCreazioneAutomatica(java.lang.Class,
	 *      java.lang.String)
	 */
	public void setCreazioneAutomatica(Class classeBean, String nomeBean) {
		// A bean built automatically would replace the model bean that observers read. So any
		// observer on the same bean name is rejected. Only collegatori added before this call are
		// checked.
		Iterator it = listaCollegatori.iterator();
		while (it.hasNext()) {
			ICollegatore collegatore = (ICollegatore) it.next();
			IOsservatore osservatore = collegatore.getOsservatore();
			if (osservatore != null) {
				if (osservatore.getNomeBean().equals(nomeBean)) {
					throw new PingException(
							"Non e' possibile usare la creazione automatica di un bean "
									+ "per cui esistono osservatori nella form: "
									+ osservatore);
				}
			}
		}
		// All three fields are set only after the check passes, so a rejected call leaves the form
		// unchanged.
		this.creazioneAutomatica = true;
		this.nomeBean = nomeBean;
		this.classeBean = classeBean;
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#isCreazioneAutomatica()
	 */
	public boolean isCreazioneAutomatica() {
		return creazioneAutomatica;
	}

	/**
	 * Aggiunge una lista di messaggi di errore.
	 */
	public void addListaMessaggiErrore(List listaMessaggiErrore) {
		// An empty list leaves validity as it was. A non-empty one invalidates the form, and only
		// svuotaMessaggiErrore() resets it.
		this.listaMessaggiErrore.addAll(listaMessaggiErrore);
		if (!this.listaMessaggiErrore.isEmpty()) {
			valida = false;
		}
	}

	/**
	 * Aggiunge un messaggio di errore e invalida la form.
	 */
	public void addMessaggioErrore(String messaggioErrore) {
		listaMessaggiErrore.add(messaggioErrore);
		valida = false;
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#getMessaggiErrore()
	 */
	public List getMessaggiErrore() {
		// The internal list itself is returned. Changing it from outside does not update the
		// valida flag.
		return listaMessaggiErrore;
	}

	/**
	 * Svuota lista degli errori.
	 */
	public void svuotaMessaggiErrore() {
		// This is the only place that sets valida back to true. convalida() relies on it being
		// called first, or earlier errors remain.
		listaMessaggiErrore.clear();
		valida = true;
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#isValida()
	 */
	public boolean isValida() {
		return valida;
	}

	/**
	 * Invalida la form.
	 */
	public void invalida() {
		valida = false;
	}

	/**
	 * Convalida l'insieme dei campi della form.
	 */
	public void convalida() {
		// Earlier errors are not cleared here. If the form is already invalid, the form-level
		// validators are skipped.
		Iterator it = listaCollegatori.iterator();
		while (it.hasNext()) {
			ICollegatore collegatore = (ICollegatore) it.next();
			addListaMessaggiErrore(collegatore.convalida());
		}
		// Form validators run only when every collegatore passed. They can therefore assume each
		// field is individually valid.
		if (isValida()) {
			it = listaConvalidatoriForm.iterator();
			while (it.hasNext()) {
				IConvalidatoreForm convalidatore = (IConvalidatoreForm) it
						.next();
				addListaMessaggiErrore(convalidatore.convalida(this));
			}
		}
	}

	/**
	 * Esegue tutti i collegatori, ad es. per costruire il modello a partire
	 * dall'interfaccia utente. Vedi anche 'convalida'.
	 */
	public void eseguiCollegatori() {
		// A fresh bean is placed in the model before any collegatore runs, so the values are
		// written into the new instance.
		if (creazioneAutomatica) {
			costruisciBean();
		}
		Iterator it = listaCollegatori.iterator();
		while (it.hasNext()) {
			ICollegatore collegatore = (ICollegatore) it.next();
			// A collegatore with no bean name takes the form's bean name. The assignment stays
			// on the collegatore, so a later bean name change does not reach it. When neither
			// name is set, execution stops with an exception.
			if (collegatore.getNomeBean() == null) {
				if (nomeBean == null) {
					throw new PingException("Il collegatore " + collegatore
							+ " non e' associato a nessun bean "
							+ "(probabilmente bisogna specificare il bean per la form)");
				} else {
					collegatore.setNomeBean(nomeBean);
				}
			}
			pingLogger.finer("Sto eseguendo il collegatore: " + collegatore);
			collegatore.esegui();
		}
		// The components are cleared only after every collegatore has read them.
		if (creazioneAutomatica) {
			ripulisciComponenti();
		}
	}

	/**
	 * Metodo per costruire automaticamente i bean.
	 */
	private void costruisciBean() {
		ObjectFactory objectFactory = new ObjectFactory();
		// The bean is created from the class name. putBean below stores it under nomeBean in place
		// of any bean already there.
		Object bean = objectFactory.creaOggetto(classeBean.getName());
		pingLogger.finer("Ho eseguito la creazione automatica del bean " + bean);
		Applicazione.getInstance().getModello().putBean(nomeBean, bean);
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#ripulisciComponenti()
	 */
	public void ripulisciComponenti() {
		Iterator it = listaCollegatori.iterator();
		while (it.hasNext()) {
			ICollegatore collegatore = (ICollegatore) it.next();
			collegatore.ripulisciComponente();
		}
	}

	/**
	 * Esegue tutti gli osservatori, ad es. per costruire l'interfaccia utente a
	 * partire dal modello.
	 */
	public void eseguiOsservatori() {
		Modello modello = Applicazione.getInstance().getModello();
		Iterator it = listaCollegatori.iterator();
		while (it.hasNext()) {
			ICollegatore collegatore = (ICollegatore) it.next();
			// Collegatori without an observer are skipped.
			IOsservatore osservatore = collegatore.getOsservatore();
			if (osservatore != null) {
				// For each observer the model is told its property changed. The refresh
				// goes through the model's notification, not through the observer
				// directly.
				Object bean = modello
						.getBean(osservatore.getNomeBean());
				modello
						.notificaModificaProprieta(bean, osservatore
								.getNomeProprieta());
			}
		}
	}

	/**
	 * Metodo per indicare se la form e' editabile o meno.
	 */
	public void abilitaComponenti(boolean abilita) {
		Iterator it = listaCollegatori.iterator();
		while (it.hasNext()) {
			ICollegatore collegatore = (ICollegatore) it.next();
			// A CollegatoreButtonGroup is enabled through its own method. Every other
			// collegatore's component must be a JComponent, or the cast throws.
			if (collegatore instanceof CollegatoreButtonGroup) {
				((CollegatoreButtonGroup) collegatore).abilita(abilita);
			} else {
				JComponent componente = (JComponent) collegatore
						.getComponente();
				componente.setEnabled(abilita);
			}
		}
	}

	/**
	 * Restituisce la sottovista che contiene questa form.
	 */
	public ISottoVista getSottoVista() {
		return sottoVista;
	}

	/**
	 * Setto il riferimento di "chi" contiene questa form.
	 */
	public void setSottoVista(ISottoVista sottoVista) {
		this.sottoVista = sottoVista;
	}

	/**
	 * Se la sottovista e' un pannello, indica la finestra o il frame che
	 * contiene la form.<br>
	 * NOTA: la finestra padre potrebbe non essere la sottovista stessa se la
	 * sottovista e' un pannello.
	 */
	public Window getFinestraPadre() {
		return finestraPadre;
	}

	/**
	 * Setta la finestra padre.
	 */
	public void setFinestraPadre(Window finestraPadre) {
		// This changes only which window gets key bindings and passes the wizard check. Bindings
		// already placed on the old root pane stay there.
		this.finestraPadre = finestraPadre;
	}

	/**
	 * Indica quale popup di errori usare per la form.
	 */
	public PopUpErrori getPopUpErrori() {
		return popUpErrori;
	}

	/**
	 * Indica quale popup di errori usare per la form.
	 */
	public void setPopUpErrori(PopUpErrori popUpErrori) {
		this.popUpErrori = popUpErrori;
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#getFinestraSuccessiva()
	 */
	public FinestraDiDialogoPing getFinestraSuccessiva() {
		return finestraSuccessiva;
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#getFinestraPrecedente()
	 */
	public FinestraDiDialogoPing getFinestraPrecedente() {
		return finestraPrecedente;
	}

	/**
	 * @see it.dorralia.ping.binding.IForm#getComponente(java.lang.String)
	 */
	public JComponent getComponente(String nomeComponente) {
		return Applicazione.getInstance().getVista().getComponente(
				nomeComponente);
	}

}
