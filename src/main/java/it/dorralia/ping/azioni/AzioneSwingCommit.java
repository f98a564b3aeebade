package it.dorralia.ping.azioni;

/**
 * Tipo delle azioni dei bottoni commit di una form.
 */
public abstract class AzioneSwingCommit extends AzioneSwingGenerica {

	/**
	 * Costruttore con il nome dell'azione.
	 */
	public AzioneSwingCommit(String nome) {
		super(nome);
	}

}
