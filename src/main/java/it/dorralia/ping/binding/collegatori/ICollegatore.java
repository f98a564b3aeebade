package it.dorralia.ping.binding.collegatori;

import it.dorralia.ping.binding.osservatori.IOsservatore;

import java.util.List;

/**
 * Collegatore: porta il valore di un componente dell'interfaccia utente in
 * una proprieta' di un bean del modello.
 */
public interface ICollegatore {

	/**
	 * Il componente collegato (non sempre un JComponent, ad es. un
	 * ButtonGroup).
	 */
	Object getComponente();

	/**
	 * L'osservatore del collegatore, null se non osserva nulla.
	 */
	IOsservatore getOsservatore();

	/**
	 * Il nome del bean in cui scrive.
	 */
	String getNomeBean();

	/**
	 * Imposta il nome del bean in cui scrive.
	 */
	void setNomeBean(String nomeBean);

	/**
	 * Convalida il valore del componente e restituisce i messaggi di errore
	 * (vuota se valido).
	 */
	List convalida();

	/**
	 * Scrive il valore del componente nella proprieta' del bean.
	 */
	void esegui();

	/**
	 * Ripulisce il componente.
	 */
	void ripulisciComponente();

}
