package it.dorralia.ping.binding.collegatori;

import javax.swing.JTextField;

/**
 * Collegatore di un campo di testo: il valore e' il testo, vuoto se non c'e'
 * valore.
 */
public class CollegatoreJTextField extends CollegatoreAstrattoJComponent {

	/**
	 * Collegatore che scrive nel bean della form.
	 */
	public CollegatoreJTextField(JTextField campo, String nomeProprieta) {
		super(campo, nomeProprieta);
	}

	/**
	 * Collegatore che scrive nel bean indicato e lo osserva.
	 */
	public CollegatoreJTextField(JTextField campo, String nomeBean,
			String nomeProprieta) {
		super(campo, nomeBean, nomeProprieta);
	}

	private JTextField getCampo() {
		return (JTextField) getComponente();
	}

	protected Object getValore() {
		return getCampo().getText();
	}

	protected void setValore(Object valore) {
		getCampo().setText(valore == null ? "" : valore.toString());
	}

	public void ripulisciComponente() {
		getCampo().setText("");
	}

}
