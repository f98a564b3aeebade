package it.dorralia.ping.convalida;

import it.dorralia.ping.binding.IForm;

import java.util.List;

/**
 * Regola di convalida che riguarda piu' campi di una form.
 */
public interface IConvalidatoreForm {

	/**
	 * Convalida la form e restituisce i messaggi di errore (vuota se valida).
	 */
	List convalida(IForm form);

}
