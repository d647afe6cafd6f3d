/*
 * Plain holder of one driver's display details, with public fields and no methods.
 */
package cn.velmeno.partner.model;

public class MyDriver {
	public  String driverName;			//司机名称
	public String headPortrait;			//司机头像
	public String overallEvaluation;
	public String truckType;
	public String cooperationTimes;
	public String phone;
}
