/*
 * Holds a paged list of driver quotes as public fields: status, message, time, token and sign wrap
 * a Data page whose driver_quote_list has one DriverQuoteList entry per quoting driver.
 */
package cn.velmeno.partner.model;

import java.io.Serializable;
import java.util.List;

public class MoreQuoteDriver implements Serializable{
	public static final long serialVersionUID = 1L;
	public boolean status ;
	public String message ;
	public Data data ;
	public long time ;
	public String token ;
	public String sign ;

	public class Data {
		/**
		 * The page counters next to this list are all strings, so any arithmetic on them must
		 * parse them first.
		 */
		public List<DriverQuoteList> driver_quote_list;
		public String total_page; //总共多少页
		public String page_size;  // 每行几个
		public String current_page; //当前页
		public String total ;       //总共多少个

		public class DriverQuoteList {
			public String quote ;     //报价 
			public String quote_id ;  //报价id
			public String real_name ; //姓名
			public String portrait ;  //头像
			public String assess ;    //评价星数
			public String tel ;       //电话号码
			public String cart_desc;  //车辆描述
			public String cooperation_times;  //合作次数
			public String driver_id; //司机id
		}
	}
}
