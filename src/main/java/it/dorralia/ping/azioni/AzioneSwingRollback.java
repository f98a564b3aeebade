package it.dorralia.ping.azioni;

/**
 * Tipo delle azioni dei bottoni rollback di una form.
 */
public abstract class AzioneSwingRollback extends AzioneSwingGenerica {

	/**
	 * Costruttore con il nome dell'azione.
	 */
	public AzioneSwingRollback(String nome) {
		super(nome);
	}

}
