package it.dorralia.ping.utilita;

import it.dorralia.ping.framework.PingException;

/**
 * Crea oggetti a partire dal nome della loro classe.
 */
public class ObjectFactory {

	/**
	 * Crea un nuovo oggetto della classe indicata con il suo costruttore
	 * pubblico senza argomenti.
	 */
	public Object creaOggetto(String nomeClasse) {
		try {
			return Class.forName(nomeClasse).getConstructor().newInstance();
		} catch (Exception e) {
			throw new PingException("Impossibile creare un oggetto della classe "
					+ nomeClasse, e);
		}
	}

}
