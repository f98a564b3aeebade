package it.dorralia.ping.framework;

/**
 * Eccezione non controllata del framework.
 */
public class PingException extends RuntimeException {

	/**
	 * Costruttore con il messaggio.
	 */
	public PingException(String messaggio) {
		super(messaggio);
	}

	/**
	 * Costruttore con il messaggio e la causa.
	 */
	public PingException(String messaggio, Throwable causa) {
		super(messaggio, causa);
	}

}
