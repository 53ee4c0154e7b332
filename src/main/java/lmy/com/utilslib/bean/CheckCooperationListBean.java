/*
 * Stores one cooperation entry: ids for the cooperation, account, release and house, user and
 * company names, avatar, type, rate and sex. Plain setters and getters copy these values in and
 * out without checks.
 */
package lmy.com.utilslib.bean;

/**
 * 功能: 查询合作接口返回的实体类bean
 */

public class CheckCooperationListBean {
	private int cooperationId;
	private int accountId;
	private String userName;
	private String avatar;
	/**
	 * cooperationType, cooperationRate and sex are plain ints that read 0 until set; no code here
	 * restricts their range or names their values.
	 */
	private int cooperationType;
	private int cooperationRate;
	private int releaseId;
	private int houseId;
	/**
	 * String fields may stay null; getters hand back whatever was last set, null included.
	 */
	private String companyname;
	private int sex;
	
	public void setCooperationId(int cooperationId){
		this.cooperationId = cooperationId;
	}
	public int getCooperationId(){
		return this.cooperationId;
	}
	public void setAccountId(int accountId){
		this.accountId = accountId;
	}
	public int getAccountId(){
		return this.accountId;
	}
	public void setUserName(String userName){
		this.userName = userName;
	}
	public String getUserName(){
		return this.userName;
	}
	public void setAvatar(String avatar){
		this.avatar = avatar;
	}
	public String getAvatar(){
		return this.avatar;
	}
	public void setCooperationType(int cooperationType){
		this.cooperationType = cooperationType;
	}
	public int getCooperationType(){
		return this.cooperationType;
	}
	public void setCooperationRate(int cooperationRate){
		this.cooperationRate = cooperationRate;
	}
	public int getCooperationRate(){
		return this.cooperationRate;
	}
	public void setReleaseId(int releaseId){
		this.releaseId = releaseId;
	}
	public int getReleaseId(){
		return this.releaseId;
	}
	public void setHouseId(int houseId){
		this.houseId = houseId;
	}
	public int getHouseId(){
		return this.houseId;
	}
	public void setCompanyname(String companyname){
		this.companyname = companyname;
	}
	public String getCompanyname(){
		return this.companyname;
	}
	public void setSex(int sex){
		this.sex = sex;
	}
	public int getSex(){
		return this.sex;
	}
}
