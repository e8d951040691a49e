/*
 * Carries one customer record made only of String fields, each with a get and set pair, plus a
 * toString that prints every field. Status and type values are kept as text codes, not numbers or
 * enums. Code fields such as accountStatus sit apart from display fields such as
 * accountStatusName, and no method keeps the two in step. Because every field is a String, default
 * Java serialization can write any instance whatever values are set.
 */
package com.garletro.muniu.data.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the stream id is computed from the class shape. Adding,
 * removing or retyping a field therefore makes copies written before the change fail to read back.
 */
public class CustomerInfo implements Serializable{

	private String id;
	private String remarks;
	private String createDate;
	private String enterpriseMarking;
	private String name;
	private String no;
	private String type;
	private String corporation;
	private String addressBackup;
	private String addressRegisted;
	private String province;
	// 0未认证   1已认证
	private String authoriseStatus;
	private String area;
	private String city;
	private String accountBookId;
	/**
	 * The status fields from here down to status are free text codes that this class never reads
	 * or checks, so their allowed values are set by whoever fills the record.
	 */
	private String assignedStatus;
	private String accountStatus;
	private String taxStatus;
	private String incomeStatus;
	private String status;
	private String accounting;
	private String addCustomerType;
	private String taxPassword;
	private String uniformCreditCode;
	private String taxRegistNum;
	private String depositBank;
	private String bankAccount;
	private String url;
	// 省
	private String provinceName;
	private String taxpayerPropertyName;
	// 准则
	private String accountSystemName;
	// 税务用户密码
	private String code;
	private String authoriseType;
	// 财务负责人
	private String financialUser;
	private String accountUser;
	// 核算员
	private String accountingName;
	// 办税员
	private String netfileUser;
	// 申报日期
	private String declarationSbrq;
	// 申报状态 --> 1：及时申报  2：逾期申报
	private String declarationStatus;
	/**
	 * customerId :
	 * text : 已逾期41日
	 * type : 1
	 * typeName : 增值税申报
	 */
	private String declareList;
    //申报状态 --> 1 本月待申   2  7天内逾期   3  7天以上逾期
	private String typeLabel;
	/**
	 * This display text is held apart from accountStatus, and setting one leaves the other
	 * unchanged. A record updated through only one of the two setters can therefore show a name
	 * that no longer matches its code.
	 */
	private String accountStatusName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getEnterpriseMarking() {
		return enterpriseMarking;
	}

	public void setEnterpriseMarking(String enterpriseMarking) {
		this.enterpriseMarking = enterpriseMarking;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCorporation() {
		return corporation;
	}

	public void setCorporation(String corporation) {
		this.corporation = corporation;
	}

	public String getAddressBackup() {
		return addressBackup;
	}

	public void setAddressBackup(String addressBackup) {
		this.addressBackup = addressBackup;
	}

	public String getAddressRegisted() {
		return addressRegisted;
	}

	public void setAddressRegisted(String addressRegisted) {
		this.addressRegisted = addressRegisted;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getAuthoriseStatus() {
		return authoriseStatus;
	}

	/**
	 * The value is stored as given, and nothing limits it to the two codes noted at the field. A
	 * test on it must compare text, for example "1".equals(getAuthoriseStatus()), not a number.
	 */
	public void setAuthoriseStatus(String authoriseStatus) {
		this.authoriseStatus = authoriseStatus;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getAccountBookId() {
		return accountBookId;
	}

	public void setAccountBookId(String accountBookId) {
		this.accountBookId = accountBookId;
	}

	public String getAssignedStatus() {
		return assignedStatus;
	}

	public void setAssignedStatus(String assignedStatus) {
		this.assignedStatus = assignedStatus;
	}

	public String getAccountStatus() {
		return accountStatus;
	}

	public void setAccountStatus(String accountStatus) {
		this.accountStatus = accountStatus;
	}

	public String getTaxStatus() {
		return taxStatus;
	}

	public void setTaxStatus(String taxStatus) {
		this.taxStatus = taxStatus;
	}

	public String getIncomeStatus() {
		return incomeStatus;
	}

	public void setIncomeStatus(String incomeStatus) {
		this.incomeStatus = incomeStatus;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getAccounting() {
		return accounting;
	}

	public void setAccounting(String accounting) {
		this.accounting = accounting;
	}

	public String getAddCustomerType() {
		return addCustomerType;
	}

	public void setAddCustomerType(String addCustomerType) {
		this.addCustomerType = addCustomerType;
	}

	public String getTaxPassword() {
		return taxPassword;
	}

	public void setTaxPassword(String taxPassword) {
		this.taxPassword = taxPassword;
	}

	public String getUniformCreditCode() {
		return uniformCreditCode;
	}

	public void setUniformCreditCode(String uniformCreditCode) {
		this.uniformCreditCode = uniformCreditCode;
	}

	public String getTaxRegistNum() {
		return taxRegistNum;
	}

	public void setTaxRegistNum(String taxRegistNum) {
		this.taxRegistNum = taxRegistNum;
	}

	public String getDepositBank() {
		return depositBank;
	}

	public void setDepositBank(String depositBank) {
		this.depositBank = depositBank;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getTaxpayerPropertyName() {
		return taxpayerPropertyName;
	}

	public void setTaxpayerPropertyName(String taxpayerPropertyName) {
		this.taxpayerPropertyName = taxpayerPropertyName;
	}

	public String getAccountSystemName() {
		return accountSystemName;
	}

	public void setAccountSystemName(String accountSystemName) {
		this.accountSystemName = accountSystemName;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getAuthoriseType() {
		return authoriseType;
	}

	public void setAuthoriseType(String authoriseType) {
		this.authoriseType = authoriseType;
	}

	public String getFinancialUser() {
		return financialUser;
	}

	public void setFinancialUser(String financialUser) {
		this.financialUser = financialUser;
	}

	public String getAccountUser() {
		return accountUser;
	}

	public void setAccountUser(String accountUser) {
		this.accountUser = accountUser;
	}

	public String getNetfileUser() {
		return netfileUser;
	}

	public void setNetfileUser(String netfileUser) {
		this.netfileUser = netfileUser;
	}

	public String getDeclarationSbrq() {
		return declarationSbrq;
	}

	/**
	 * The value is kept as text, so ordering records by it compares character by character. For
	 * example "9" sorts after "10", so values give date order only when they share one zero-padded
	 * layout.
	 */
	public void setDeclarationSbrq(String declarationSbrq) {
		this.declarationSbrq = declarationSbrq;
	}

	public String getDeclarationStatus() {
		return declarationStatus;
	}

	/**
	 * Any text is accepted here. Per their notes, this field and typeLabel both use the code 1
	 * with different meanings, so values from the two fields must not be compared with each other.
	 */
	public void setDeclarationStatus(String declarationStatus) {
		this.declarationStatus = declarationStatus;
	}

	public String getDeclareList() {
		return declareList;
	}

	/**
	 * The field is a single String, and the setter stores whatever text arrives; nothing in this
	 * class splits or parses it into the keys listed at the field.
	 */
	public void setDeclareList(String declareList) {
		this.declareList = declareList;
	}

	public String getAccountingName() {
		return accountingName;
	}

	public void setAccountingName(String accountingName) {
		this.accountingName = accountingName;
	}

	public String getTypeLabel() {
		return typeLabel;
	}

	public void setTypeLabel(String typeLabel) {
		this.typeLabel = typeLabel;
	}

	public String getAccountStatusName() {
		return accountStatusName;
	}

	public void setAccountStatusName(String accountStatusName) {
		this.accountStatusName = accountStatusName;
	}

	@Override
	public String toString() {
		// An unset field prints as name='null' and an empty one as name=''. The order follows this
		// list, not the field declarations: accountingName comes after declareList here.
		return "CustomerInfo{" +
				"id='" + id + '\'' +
				", remarks='" + remarks + '\'' +
				", createDate='" + createDate + '\'' +
				", enterpriseMarking='" + enterpriseMarking + '\'' +
				", name='" + name + '\'' +
				", no='" + no + '\'' +
				", type='" + type + '\'' +
				", corporation='" + corporation + '\'' +
				", addressBackup='" + addressBackup + '\'' +
				", addressRegisted='" + addressRegisted + '\'' +
				", province='" + province + '\'' +
				", authoriseStatus='" + authoriseStatus + '\'' +
				", area='" + area + '\'' +
				", city='" + city + '\'' +
				", accountBookId='" + accountBookId + '\'' +
				", assignedStatus='" + assignedStatus + '\'' +
				", accountStatus='" + accountStatus + '\'' +
				", taxStatus='" + taxStatus + '\'' +
				", incomeStatus='" + incomeStatus + '\'' +
				", status='" + status + '\'' +
				", accounting='" + accounting + '\'' +
				", addCustomerType='" + addCustomerType + '\'' +
				", taxPassword='" + taxPassword + '\'' +
				", uniformCreditCode='" + uniformCreditCode + '\'' +
				", taxRegistNum='" + taxRegistNum + '\'' +
				", depositBank='" + depositBank + '\'' +
				", bankAccount='" + bankAccount + '\'' +
				", url='" + url + '\'' +
				", provinceName='" + provinceName + '\'' +
				", taxpayerPropertyName='" + taxpayerPropertyName + '\'' +
				", accountSystemName='" + accountSystemName + '\'' +
				", code='" + code + '\'' +
				", authoriseType='" + authoriseType + '\'' +
				", financialUser='" + financialUser + '\'' +
				", accountUser='" + accountUser + '\'' +
				", netfileUser='" + netfileUser + '\'' +
				", declarationSbrq='" + declarationSbrq + '\'' +
				", declarationStatus='" + declarationStatus + '\'' +
				", declareList='" + declareList + '\'' +
				", accountingName='" + accountingName + '\'' +
				", typeLabel='" + typeLabel + '\'' +
				", accountStatusName='" + accountStatusName + '\'' +
				'}';
	}
}
