/*
 * Holds one news-style record as private fields, each with a setter that stores the value as given
 * and a getter that returns it unchanged. No method validates, converts or links fields, so
 * callers keep fields such as the numeric createDate and the preformatted createDateFormat string
 * consistent.
 */
package lmy.com.utilslib.bean;

public class BBSNewsBean {
	private int id;
	private boolean isShow;
	private boolean isDelete;
	private String keywords;
	private String zhaiyao;
	private String resource;
	private String content;
	private String headline;
	private String url;
	private int companyId;
	private String createBy;
	/**
	 * createDate and endDate are raw long values that read 0 until set, and nothing here orders
	 * them or checks endDate against createDate.
	 */
	private long createDate;
	private long endDate;
	/**
	 * Text form of a date kept apart from createDate; setting one does not update the other.
	 */
	private String createDateFormat;
	
	public void setId(int id){
		this.id = id;
	}
	public int getId(){
		return this.id;
	}
	/**
	 * Boolean flags read false until set, and are read back through get-prefixed accessors rather
	 * than is-prefixed ones.
	 */
	public void setIsShow(boolean isShow){
		this.isShow = isShow;
	}
	public boolean getIsShow(){
		return this.isShow;
	}
	public void setIsDelete(boolean isDelete){
		this.isDelete = isDelete;
	}
	public boolean getIsDelete(){
		return this.isDelete;
	}
	public void setKeywords(String keywords){
		this.keywords = keywords;
	}
	public String getKeywords(){
		return this.keywords;
	}
	public void setZhaiyao(String zhaiyao){
		this.zhaiyao = zhaiyao;
	}
	public String getZhaiyao(){
		return this.zhaiyao;
	}
	public void setResource(String resource){
		this.resource = resource;
	}
	public String getResource(){
		return this.resource;
	}
	public void setContent(String content){
		this.content = content;
	}
	public String getContent(){
		return this.content;
	}
	public void setHeadline(String headline){
		this.headline = headline;
	}
	public String getHeadline(){
		return this.headline;
	}
	public void setUrl(String url){
		this.url = url;
	}
	public String getUrl(){
		return this.url;
	}
	public void setCompanyId(int companyId){
		this.companyId = companyId;
	}
	public int getCompanyId(){
		return this.companyId;
	}
	public void setCreateBy(String createBy){
		this.createBy = createBy;
	}
	public String getCreateBy(){
		return this.createBy;
	}
	public void setCreateDate(long createDate){
		this.createDate = createDate;
	}
	public long getCreateDate(){
		return this.createDate;
	}
	public void setEndDate(long endDate){
		this.endDate = endDate;
	}
	public long getEndDate(){
		return this.endDate;
	}
	public void setCreateDateFormat(String createDateFormat){
		this.createDateFormat = createDateFormat;
	}
	public String getCreateDateFormat(){
		return this.createDateFormat;
	}
}
