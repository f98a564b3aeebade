package it.dorralia.ping.framework;

import it.dorralia.ping.binding.osservatori.IOsservatore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Il modello dell'applicazione: i bean per nome e gli osservatori delle loro
 * proprieta'.
 */
public class Modello {

	private Map bean = new HashMap();

	private List listaOsservatori = new ArrayList();

	/**
	 * Mette un bean nel modello con il nome indicato.
	 */
	public void putBean(String nome, Object bean) {
		this.bean.put(nome, bean);
	}

	/**
	 * Restituisce il bean con il nome indicato.
	 */
	public Object getBean(String nome) {
		return bean.get(nome);
	}

	/**
	 * Registra un osservatore.
	 */
	public void addOsservatore(IOsservatore osservatore) {
		listaOsservatori.add(osservatore);
	}

	/**
	 * Aggiorna gli osservatori della proprieta' indicata di quel bean con il
	 * suo valore corrente.
	 */
	public void notificaModificaProprieta(Object bean, String nomeProprieta) {
		Iterator it = listaOsservatori.iterator();
		while (it.hasNext()) {
			IOsservatore osservatore = (IOsservatore) it.next();
			if (getBean(osservatore.getNomeBean()) == bean
					&& osservatore.getNomeProprieta().equals(nomeProprieta)) {
				try {
					osservatore.aggiorna(PropertyUtils.getProperty(bean, nomeProprieta));
				} catch (Exception e) {
					throw new PingException("Impossibile leggere la proprieta' "
							+ nomeProprieta + " del bean " + bean, e);
				}
			}
		}
	}

}
