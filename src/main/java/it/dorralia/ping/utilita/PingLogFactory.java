package it.dorralia.ping.utilita;

import java.util.logging.Logger;

/**
 * Fornisce il logger del framework.
 */
public class PingLogFactory {

	/**
	 * Restituisce il logger del framework.
	 */
	public static Logger getLogger() {
		return Logger.getLogger("it.dorralia.ping");
	}

}
