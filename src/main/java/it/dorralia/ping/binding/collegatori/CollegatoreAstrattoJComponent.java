package it.dorralia.ping.binding.collegatori;

import javax.swing.JComponent;

/**
 * Collegatore di un JComponent.
 */
public abstract class CollegatoreAstrattoJComponent extends CollegatoreAstratto {

	private JComponent componente;

	/**
	 * Collegatore che scrive nel bean della form.
	 */
	public CollegatoreAstrattoJComponent(JComponent componente,
			String nomeProprieta) {
		super(nomeProprieta);
		this.componente = componente;
	}

	/**
	 * Collegatore che scrive nel bean indicato e lo osserva.
	 */
	public CollegatoreAstrattoJComponent(JComponent componente,
			String nomeBean, String nomeProprieta) {
		super(nomeBean, nomeProprieta);
		this.componente = componente;
	}

	public Object getComponente() {
		return componente;
	}

}
