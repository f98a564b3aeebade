package it.dorralia.ping.binding.collegatori;

import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;

/**
 * Collegatore di un gruppo di radio button: il valore e' l'action command
 * del bottone selezionato, null se nessuno e' selezionato.
 */
public class CollegatoreButtonGroup extends CollegatoreAstratto {

	private ButtonGroup gruppo;

	/**
	 * Collegatore che scrive nel bean della form.
	 */
	public CollegatoreButtonGroup(ButtonGroup gruppo, String nomeProprieta) {
		super(nomeProprieta);
		this.gruppo = gruppo;
	}

	/**
	 * Collegatore che scrive nel bean indicato e lo osserva.
	 */
	public CollegatoreButtonGroup(ButtonGroup gruppo, String nomeBean,
			String nomeProprieta) {
		super(nomeBean, nomeProprieta);
		this.gruppo = gruppo;
	}

	public Object getComponente() {
		return gruppo;
	}

	protected Object getValore() {
		ButtonModel selezione = gruppo.getSelection();
		return selezione == null ? null : selezione.getActionCommand();
	}

	/**
	 * Seleziona il bottone con l'action command uguale al valore.
	 */
	protected void setValore(Object valore) {
		gruppo.clearSelection();
		Enumeration bottoni = gruppo.getElements();
		while (bottoni.hasMoreElements()) {
			AbstractButton bottone = (AbstractButton) bottoni.nextElement();
			if (bottone.getActionCommand().equals(valore)) {
				bottone.setSelected(true);
			}
		}
	}

	public void ripulisciComponente() {
		gruppo.clearSelection();
	}

	/**
	 * Abilita o disabilita tutti i bottoni del gruppo.
	 */
	public void abilita(boolean abilita) {
		Enumeration bottoni = gruppo.getElements();
		while (bottoni.hasMoreElements()) {
			((AbstractButton) bottoni.nextElement()).setEnabled(abilita);
		}
	}

}
