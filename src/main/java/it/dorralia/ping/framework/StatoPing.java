package it.dorralia.ping.framework;

/**
 * Uno stato dell'applicazione, con il suo nome.
 */
public class StatoPing {

	private String nome;

	/**
	 * Costruttore con il nome dello stato.
	 */
	public StatoPing(String nome) {
		this.nome = nome;
	}

	/**
	 * Restituisce il nome dello stato.
	 */
	public String getNome() {
		return nome;
	}

}
