/*
 * Holds the driver found for an order serial number. Data gives the order number, plate, driver
 * id, name, photo and rating, and whether that driver is already a favourite.
 */
package cn.velmeno.partner.model;

import java.io.Serializable;

public class SearchDriverByOrderSn implements Serializable{
	private static final long serialVersionUID = 1L;
	public  boolean status ;
	public  String message ;
	public  Data data ;
	public  long time ;       //请求时间戳
	public  String token ;    //请求标识
	public  String sign ;     //签名

	public class Data {
		public String order_sn ;               //订单号
		public String cart_no;                 //车牌号
		public String driver_name;             //司机名称
		public String is_favorite;             //是否已收藏
		public String driver_id;               //司机id
		public String driver_comprehensive_assess;//司机综合评价
		public String driver_portrait;         //司机头像
	}
}
