package it.dorralia.ping.azioni;

import java.awt.event.ActionEvent;

/**
 * Commit: se la form e' valida scrive i bean e conclude, altrimenti mostra
 * gli errori.
 */
public class AzioneCommitGenerica extends AzioneSwingCommit {

	public AzioneCommitGenerica() {
		super("Conferma");
	}

	public void actionPerformed(ActionEvent evento) {
		if (convalidaEdEsegui()) {
			concludi();
		}
	}

}
