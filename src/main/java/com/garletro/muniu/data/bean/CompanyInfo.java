/*
 * Holds one company record as plain mutable fields, each with a get and set pair, and a toString
 * that prints them all. Nine String fields sit beside two lists and two nested objects of other
 * bean types. Nothing here checks, converts or links any of these values, so callers set and read
 * each one on its own. Every field stays null until its setter runs.
 */
package com.garletro.muniu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Default Java serialization also walks the two lists and the two nested objects. Each non-null
 * one, and every list element, must itself be Serializable, or writing fails with
 * NotSerializableException. No serialVersionUID is declared, so the id is computed from the class
 * shape, and adding or removing a field stops earlier serialized copies from reading back.
 */
public class CompanyInfo implements Serializable{

	private String id;
	private String userId;
	private String oaCustomerId;
	private String cpaCustomerId;
	private String dingdingId;
	private String delFlag;
	private String createDate;
	private String updateDate;
	private String name;
	/**
	 * The getter returns this same List object and the setter keeps the caller's reference, so
	 * adding or removing items through either one changes what this record holds.
	 */
	private List<TaxRelatedPerson> taxRelatedPersonList;
	private List<AccountMsgAndPeriod> accountMsgAndPeriods;
	/**
	 * The nested objects are also kept by reference; a caller that changes one after setting it
	 * changes this record too.
	 */
	private ElectCertific electCertific;
	private AvailableAccountPeriod availableAccountPeriod;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getOaCustomerId() {
		return oaCustomerId;
	}

	public void setOaCustomerId(String oaCustomerId) {
		this.oaCustomerId = oaCustomerId;
	}

	public String getCpaCustomerId() {
		return cpaCustomerId;
	}

	public void setCpaCustomerId(String cpaCustomerId) {
		this.cpaCustomerId = cpaCustomerId;
	}

	public String getDingdingId() {
		return dingdingId;
	}

	public void setDingdingId(String dingdingId) {
		this.dingdingId = dingdingId;
	}

	public String getDelFlag() {
		return delFlag;
	}

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<TaxRelatedPerson> getTaxRelatedPersonList() {
		return taxRelatedPersonList;
	}

	public void setTaxRelatedPersonList(List<TaxRelatedPerson> taxRelatedPersonList) {
		this.taxRelatedPersonList = taxRelatedPersonList;
	}

	public List<AccountMsgAndPeriod> getAccountMsgAndPeriods() {
		return accountMsgAndPeriods;
	}

	public void setAccountMsgAndPeriods(List<AccountMsgAndPeriod> accountMsgAndPeriods) {
		this.accountMsgAndPeriods = accountMsgAndPeriods;
	}

	public ElectCertific getElectCertific() {
		return electCertific;
	}

	public void setElectCertific(ElectCertific electCertific) {
		this.electCertific = electCertific;
	}

	public AvailableAccountPeriod getAvailableAccountPeriod() {
		return availableAccountPeriod;
	}

	public void setAvailableAccountPeriod(AvailableAccountPeriod availableAccountPeriod) {
		this.availableAccountPeriod = availableAccountPeriod;
	}

	@Override
	public String toString() {
		// String concatenation turns a null String field into the text null inside the quotes, so
		// an unset id prints as id='null'. The lists and nested objects print through their own
		// toString without quotes, so an empty list shows as [] and an unset one as null.
		return "CompanyInfo{" +
				"id='" + id + '\'' +
				", userId='" + userId + '\'' +
				", oaCustomerId='" + oaCustomerId + '\'' +
				", cpaCustomerId='" + cpaCustomerId + '\'' +
				", dingdingId='" + dingdingId + '\'' +
				", delFlag='" + delFlag + '\'' +
				", createDate='" + createDate + '\'' +
				", updateDate='" + updateDate + '\'' +
				", name='" + name + '\'' +
				", taxRelatedPersonList=" + taxRelatedPersonList +
				", accountMsgAndPeriods=" + accountMsgAndPeriods +
				", electCertific=" + electCertific +
				", availableAccountPeriod=" + availableAccountPeriod +
				'}';
	}
}
