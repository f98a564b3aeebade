package it.dorralia.ping.binding.collegatori;

import it.dorralia.ping.binding.osservatori.IOsservatore;
import it.dorralia.ping.framework.Applicazione;
import it.dorralia.ping.framework.Modello;
import it.dorralia.ping.framework.PingException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

/**
 * Cio' che hanno in comune tutti i collegatori. Costruito con il solo nome
 * della proprieta' scrive nel bean della form e non osserva nulla; costruito
 * anche con il nome del bean scrive in quel bean ed e' il suo osservatore,
 * registrato nel modello.
 */
public abstract class CollegatoreAstratto implements ICollegatore,
		IOsservatore {

	private String nomeBean;

	private String nomeProprieta;

	private boolean obbligatorio;

	private IOsservatore osservatore;

	/**
	 * Collegatore che scrive nel bean della form.
	 */
	public CollegatoreAstratto(String nomeProprieta) {
		this.nomeProprieta = nomeProprieta;
	}

	/**
	 * Collegatore che scrive nel bean indicato e lo osserva.
	 */
	public CollegatoreAstratto(String nomeBean, String nomeProprieta) {
		this(nomeProprieta);
		this.nomeBean = nomeBean;
		osservatore = this;
		Applicazione.getInstance().getModello().addOsservatore(this);
	}

	/**
	 * Il valore del componente.
	 */
	protected abstract Object getValore();

	/**
	 * Mostra il valore nel componente.
	 */
	protected abstract void setValore(Object valore);

	public String getNomeBean() {
		return nomeBean;
	}

	public void setNomeBean(String nomeBean) {
		this.nomeBean = nomeBean;
	}

	public String getNomeProprieta() {
		return nomeProprieta;
	}

	/**
	 * Indica se il campo e' obbligatorio.
	 */
	public void setObbligatorio(boolean obbligatorio) {
		this.obbligatorio = obbligatorio;
	}

	public IOsservatore getOsservatore() {
		return osservatore;
	}

	public List convalida() {
		List messaggi = new ArrayList();
		Object valore = getValore();
		if (obbligatorio && (valore == null || valore.equals(""))) {
			messaggi.add("Il campo " + nomeProprieta + " e' obbligatorio");
		}
		return messaggi;
	}

	public void esegui() {
		Modello modello = Applicazione.getInstance().getModello();
		Object bean = modello.getBean(nomeBean);
		try {
			BeanUtils.setProperty(bean, nomeProprieta, getValore());
		} catch (Exception e) {
			throw new PingException("Impossibile scrivere la proprieta' "
					+ nomeProprieta + " del bean " + nomeBean, e);
		}
		modello.notificaModificaProprieta(bean, nomeProprieta);
	}

	public void aggiorna(Object valore) {
		setValore(valore);
	}

}
