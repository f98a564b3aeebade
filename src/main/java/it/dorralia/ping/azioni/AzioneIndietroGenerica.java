package it.dorralia.ping.azioni;

import java.awt.event.ActionEvent;

/**
 * Indietro: torna alla finestra precedente del wizard.
 */
public class AzioneIndietroGenerica extends AzioneSwingIndietro {

	public AzioneIndietroGenerica() {
		super("Indietro");
	}

	public void actionPerformed(ActionEvent evento) {
		passaA(getForm().getFinestraPrecedente());
	}

}
