/*
 * Holds a paged commission report. Data carries the page counters, summary totals for received and
 * placed orders, and a data list with one Data2 per order giving the commission earned on it.
 */
package cn.velmeno.partner.model;

import java.io.Serializable;
import java.util.List;

public class MyAchievement implements Serializable{
	private static final long serialVersionUID = 1L;
	public boolean status ;
	public String message ;
	public Data data ;
	public long time ;       //请求时间戳
	public String token ;    //请求标识
	public String sign ;     //签名

	/**
	 * Data and Data2 also implement Serializable, which Java serialization of the outer object
	 * needs for every non-null nested value.
	 */
	public class Data implements Serializable{
		private static final long serialVersionUID = 1L;
		public String page_size ;           //每页显示条数
		public String current_page ;        //当前页
		/**
		 * total_page is the only int counter here; the other counts and money sums are strings.
		 */
		public int total_page ;             //总页数
		public String total ;               //总数
		public List<Data2> data; //佣金列表
		public String carrier_orders ;      //接单
		public String carrier_total ;       //接单佣金
		public String since_orders ;        //下单
		public String since_total ;         //下单佣金
		public String orders_total ;        //总订单
		public String commission_income ;   //佣金总收入

		public class Data2 implements Serializable{
			private static final long serialVersionUID = 1L;
			public String order_sn ;      //订单号
			public String create_time ;   //生成时间
			public String total ;         //订单总费用
			public String commission ;    //......所赚佣金
		}
	}
}
