package it.dorralia.ping.framework;

import it.dorralia.ping.azioni.AzioneSwingAvanti;
import it.dorralia.ping.azioni.AzioneSwingCommit;
import it.dorralia.ping.azioni.AzioneSwingIndietro;
import it.dorralia.ping.azioni.AzioneSwingRollback;
import it.dorralia.ping.utilita.ObjectFactory;

/**
 * Il controllo dell'applicazione: crea le azioni dei bottoni e tiene lo
 * stato corrente.
 */
public class Controllo {

	private ObjectFactory objectFactory = new ObjectFactory();

	private StatoPing stato;

	/**
	 * Crea una nuova azione di commit della classe indicata.
	 */
	public AzioneSwingCommit getAzioneSwingCommit(String idAzione) {
		return (AzioneSwingCommit) objectFactory.creaOggetto(idAzione);
	}

	/**
	 * Crea una nuova azione di rollback della classe indicata.
	 */
	public AzioneSwingRollback getAzioneSwingRollback(String idAzione) {
		return (AzioneSwingRollback) objectFactory.creaOggetto(idAzione);
	}

	/**
	 * Crea una nuova azione avanti della classe indicata.
	 */
	public AzioneSwingAvanti getAzioneSwingAvanti(String idAzione) {
		return (AzioneSwingAvanti) objectFactory.creaOggetto(idAzione);
	}

	/**
	 * Crea una nuova azione indietro della classe indicata.
	 */
	public AzioneSwingIndietro getAzioneSwingIndietro(String idAzione) {
		return (AzioneSwingIndietro) objectFactory.creaOggetto(idAzione);
	}

	/**
	 * Restituisce lo stato corrente dell'applicazione.
	 */
	public StatoPing getStato() {
		return stato;
	}

	/**
	 * Imposta lo stato corrente dell'applicazione.
	 */
	public void setStato(StatoPing stato) {
		this.stato = stato;
	}

}
