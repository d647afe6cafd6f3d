/*
 * Holds a driver's overall star rating and a paged list of Data2 reviews, each with its text, star
 * count and time.
 */
package cn.velmeno.partner.model;

import java.io.Serializable;
import java.util.List;

public class MyAssesses implements Serializable{
	private static final long serialVersionUID = 1L;
	public  boolean status ;
	public  String message ;
	public Data data ;
	public  long time ;       //请求时间戳
	public  String token ;    //请求标识
	public  String sign ;     //签名

	/**
	 * total_page is an int, while total, page_size and current_page stay strings.
	 */
	public class Data {
		public String assess ;            //司机的几颗星
		public String total ;             //评价总条数
		public String page_size ;         //每页显示条数
		public String current_page ;      //当前页
		public int total_page ;           //总页数
		public List<Data2> data;

		public class Data2 implements Serializable{
			private static final long serialVersionUID = 1L;
			public String content ;    //评价内容
			public String val ;        //几颗星
			public String create_time ;//评价时间
		}
	}
}
