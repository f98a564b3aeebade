package it.dorralia.ping.azioni;

/**
 * Tipo delle azioni dei bottoni indietro di una form.
 */
public abstract class AzioneSwingIndietro extends AzioneSwingGenerica {

	/**
	 * Costruttore con il nome dell'azione.
	 */
	public AzioneSwingIndietro(String nome) {
		super(nome);
	}

}
