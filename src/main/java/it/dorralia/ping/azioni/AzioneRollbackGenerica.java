package it.dorralia.ping.azioni;

import java.awt.event.ActionEvent;

/**
 * Rollback: scarta le modifiche, i campi osservati riprendono i valori del
 * modello, poi conclude.
 */
public class AzioneRollbackGenerica extends AzioneSwingRollback {

	public AzioneRollbackGenerica() {
		super("Annulla");
	}

	public void actionPerformed(ActionEvent evento) {
		getForm().svuotaMessaggiErrore();
		getForm().ripulisciComponenti();
		getForm().eseguiOsservatori();
		concludi();
	}

}
