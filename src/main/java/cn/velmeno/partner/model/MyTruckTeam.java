/*
 * Holds a paged list of the user's fleet drivers. Data keeps the page counters and a data list of
 * Data2 entries, each pairing a driver id with its fleet id and giving the driver's rating,
 * vehicle, photo, phone and cooperation count.
 */
package cn.velmeno.partner.model;

import java.io.Serializable;
import java.util.List;

public class MyTruckTeam implements Serializable{
	private static final long serialVersionUID = 1L;
	public boolean status ;
	public String message ;
	public Data data ;
	public long time ;       //请求时间戳
	public String token ;    //请求标识
	public String sign ;     //签名

	public class Data {
		public String page_size ;         //每页查询多少条记录
		public String current_page ;      //当前页码
		/**
		 * Only total_page is an int; the other counters are strings.
		 */
		public int total_page ;           //总页数
		public String total ;             //总数
		public List<Data2> data;   //千辛万苦查询到的东西都在这里面

		public class Data2 implements Serializable{
			private static final long serialVersionUID = 1L;
			public String driver_name ;         //司机name
			public String assess ;              //评价星级
			public String car_model ;           //车型
			public String fleet_id;             //车队id
			public String driver_id;            //司机id
			public String driver_portrait;      //司机照片
			public String driver_tel;           //司机电话
			public String cooperation_times;    //合作次数
		}
	}
}
