package it.dorralia.ping.azioni;

import java.awt.event.ActionEvent;

/**
 * Avanti: se la form e' valida scrive i bean e passa alla finestra
 * successiva del wizard, altrimenti mostra gli errori.
 */
public class AzioneAvantiGenerica extends AzioneSwingAvanti {

	public AzioneAvantiGenerica() {
		super("Avanti");
	}

	public void actionPerformed(ActionEvent evento) {
		if (convalidaEdEsegui()) {
			passaA(getForm().getFinestraSuccessiva());
		}
	}

}
