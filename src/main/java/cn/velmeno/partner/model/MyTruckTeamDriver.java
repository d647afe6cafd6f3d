package cn.velmeno.partner.model;

import java.io.Serializable;
import java.util.List;

public class MyTruckTeamDriver implements Serializable{
	public static final long serialVersionUID = 1L;
	public  boolean status ;
	public  String message ;
	public Data data ;
	public long time ;       //请求时间戳
	public String token ;    //请求标识
	public String sign ;     //签名

	public class Data {
		public String order_id;       //订单id
		public Drivers_list drivers_list ;    //你自己
		/**
		 * These counts are separate from each list's own total. Nothing here keeps them equal.
		 */
		public int drivers_list_sum;  //你自己的总记录
		public int fleet_drivers_list_sum; //车队用户的总记录
		public Fleet_drivers_list fleet_drivers_list;  //车队用户

		/**
		 * The two lists type their paging fields oppositely. Here page_size and current_page are
		 * ints; in Fleet_drivers_list total and total_page are. Read each one by its own type.
		 */
		public class Drivers_list {
			public int page_size;                  //此页多少条记录
			public String total;                   //总共多少条记录
			public String total_page;              //总共多少页
			public int current_page;               //当前页
			public List<Data3> data;   //自己  

			public class Data3 {
				public String order_total;  //运输总量
				public String driver_id;    //司机id
				public String real_name;    //真实姓名
				public String address;      //地址
				public String assess;       //评价(1..5)
				public String phone;        //电话
				/**
				 * is_checked is text, so "1".equals(is_checked) tests it without parsing and gives
				 * false on null.
				 */
				public String is_checked;   //1选中,0未选中 
				public String cart_desc;    //车型大小
				public String portrait;     //头像图片
				public String user_id;      //用户id
			}
		}

		public class Fleet_drivers_list {
			public String page_size;                //此页多少条记录
			public int total;                       //总共多少条记录
			public int total_page;                  //总共多少页
			public String current_page;             //当前页
			public List<Data2> data;   //车队司机

			public class Data2 {
				public String cooperation_times;   //合作次数
				public String driver_id;           //司机id
				public String real_name;           //真实姓名
				public String address;             //地址
				public String phone;               //电话
				public String is_checked;          //1选中,0未选中 
				public String cart_desc;           //车型大小
				public String portrait;            //头像图片
				public String assess;              //评价(1..5)
				public String user_id;             //用户id
				public String fleet_id;            //车队id
			}
		}
	}
}
