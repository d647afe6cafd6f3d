/*
 * Plain holder that pairs a position with a title and detail text, set either directly or through
 * the three-argument constructor.
 */
package cn.velmeno.partner.module.personalcenter.mytruckteam;

public class TeamMemberInfo {
	
	public int position;
	public String title;
	public String detail;
	
	public TeamMemberInfo() {}
	
	public TeamMemberInfo(int position, String title, String detail) {
		this.position = position;
		this.title = title;
		this.detail = detail;
	}
}
