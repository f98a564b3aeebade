package it.dorralia.ping.azioni;

/**
 * Tipo delle azioni dei bottoni avanti di una form.
 */
public abstract class AzioneSwingAvanti extends AzioneSwingGenerica {

	/**
	 * Costruttore con il nome dell'azione.
	 */
	public AzioneSwingAvanti(String nome) {
		super(nome);
	}

}
