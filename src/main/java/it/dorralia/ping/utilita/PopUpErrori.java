package it.dorralia.ping.utilita;

import java.awt.Component;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Popup che mostra i messaggi di errore di una form.
 */
public class PopUpErrori {

	/**
	 * Mostra i messaggi di errore, uno per riga.
	 */
	public void mostra(Component padre, List messaggi) {
		StringBuffer testo = new StringBuffer();
		Iterator it = messaggi.iterator();
		while (it.hasNext()) {
			testo.append(it.next()).append('\n');
		}
		JOptionPane.showMessageDialog(padre, testo.toString(), "Errori",
				JOptionPane.ERROR_MESSAGE);
	}

}
