package it.dorralia.ping.framework;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * La vista dell'applicazione: il frame principale e i componenti delle sue
 * finestre.
 */
public class Vista {

	private JFrame framePrincipale;

	/**
	 * Restituisce il frame principale.
	 */
	public JFrame getFramePrincipale() {
		return framePrincipale;
	}

	/**
	 * Imposta il frame principale; lo fa l'avvio del programma.
	 */
	public void setFramePrincipale(JFrame framePrincipale) {
		this.framePrincipale = framePrincipale;
	}

	/**
	 * Cerca nelle finestre dell'applicazione, dalla piu' recente, il
	 * componente con il nome indicato.
	 */
	public JComponent getComponente(String nome) {
		Window[] finestre = Window.getWindows();
		for (int i = finestre.length - 1; i >= 0; i--) {
			JComponent componente = cercaComponente(finestre[i], nome);
			if (componente != null) {
				return componente;
			}
		}
		throw new PingException("Componente non trovato: " + nome);
	}

	/**
	 * Cerca il componente dentro un contenitore e nei suoi figli.
	 */
	private JComponent cercaComponente(Container contenitore, String nome) {
		Component[] figli = contenitore.getComponents();
		for (int i = 0; i < figli.length; i++) {
			if (figli[i] instanceof JComponent && nome.equals(figli[i].getName())) {
				return (JComponent) figli[i];
			}
			if (figli[i] instanceof Container) {
				JComponent componente = cercaComponente((Container) figli[i], nome);
				if (componente != null) {
					return componente;
				}
			}
		}
		return null;
	}

}
