/*
 * Plain bean that holds a first name, a surname and a sex as strings, each read and written
 * through its own getter and setter; all three stay null until set.
 */
package it.dorralia.ping.esempio;

/**
 * Il bean dell'esempio.
 */
public class Cliente {

	private String nome;

	private String cognome;

	private String sesso;

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getCognome() {
		return cognome;
	}

	public void setCognome(String cognome) {
		this.cognome = cognome;
	}

	public String getSesso() {
		return sesso;
	}

	public void setSesso(String sesso) {
		this.sesso = sesso;
	}

}
