/*
 * Holds a paged list of saved addresses. Data keeps the page counters and a data list of Data2
 * entries, each giving contact details plus province, city and district as both ids and names.
 */
package cn.velmeno.partner.model;

import java.io.Serializable;
import java.util.List;

public class MyAddresses implements Serializable{
	private static final long serialVersionUID = 1L;
	public boolean status ;
	public String message ;
	public Data data ;
	public long time ;
	public String token ;
	public String sign ;

	public class Data implements Serializable{
		private static final long serialVersionUID = 1L;
		public int total_page ;        //总共多少页
		public String page_size ;      //每页显示多少条
		public String current_page ;   //当前页
		public String total ;          //总共多少条
		public List<Data2> data;  //查询到的数据在这里面

		public class Data2 implements Serializable{
			private static final long serialVersionUID = 1L;
			public String address_id ;     //地址id
			public String address ;        //详细地址
			public String name ;           //联系人姓名
			public String tel ;            //联系人电话
			/**
			 * Each id field and its matching *_name field are separate strings, and nothing here
			 * keeps a pair consistent, so setting one does not change the other.
			 */
			public String province ;       //省份id
			public String city ;           //地级市id
			public String district ;       //县区id
			public String city_name ;      //地级市名称
			public String province_name ;  //省份名称
			public String district_name ;  //县区名称
		}
	}
}
