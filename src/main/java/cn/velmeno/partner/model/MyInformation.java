/*
 * Holds the current user's profile. Data wraps a single UserInfo with identity, contact and region
 * fields and a list of LineList routes, each naming its start and end province and city.
 */
package cn.velmeno.partner.model;

import java.io.Serializable;
import java.util.List;

public class MyInformation implements Serializable{
	private static final long serialVersionUID = 1L;
	public boolean status ;
	public String message ;
	public Data data;
	public long time ;
	public String token ;
	public String sign ;

	public class Data {
		public UserInfo user_info ;

		public class UserInfo {
			public String id ;          //id
			public String id_no ;       //身份证号
			public String phone ;       //电话
			public String email ;       //邮箱
			public String fax ;         //传真
			public String real_name ;   //真实名字
			public String province ;   
			public String province_name ; 
			public String city ;
			public String city_name ;
			public String district;
			public String district_name;
			public String address;
			/**
			 * line_list_sum is a separate count beside line_list, and nothing in this class ties
			 * it to the list's size, so read the list itself when the exact number of routes
			 * matters.
			 */
			public int line_list_sum;	
			public List<LineList> line_list ;

			public class LineList {
				public String id ;  //id
				public String line ; //路线名称
				public String start_province_name ;  //起始省份名字
				public String start_city_name ; //起始地级市名字
				public String end_province_name ;  //结束省份名字
				public String end_city_name ; //结束地级市名字
				public String start_province ;  //起始省份id
				public String end_province ;  
			}
		}
	}
}
