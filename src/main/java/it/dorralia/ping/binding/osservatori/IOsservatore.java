package it.dorralia.ping.binding.osservatori;

/**
 * Osservatore di una proprieta' di un bean del modello: porta il valore del
 * modello nell'interfaccia utente.
 */
public interface IOsservatore {

	/**
	 * Il nome del bean osservato.
	 */
	String getNomeBean();

	/**
	 * Il nome della proprieta' osservata.
	 */
	String getNomeProprieta();

	/**
	 * Mostra il nuovo valore della proprieta'.
	 */
	void aggiorna(Object valore);

}
