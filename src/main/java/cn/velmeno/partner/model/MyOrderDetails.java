/*
 * Holds the detailed view of one order. Data repeats most order fields and adds the total, cart
 * and type descriptions, the cooperation count, goods and receipt image lists, one Exception
 * report and the star ratings left for the driver and the broker. Fields are public and there are
 * no methods. The nested classes are non-static, so each one needs an enclosing instance to be
 * created.
 */
package cn.velmeno.partner.model;

import java.io.Serializable;
import java.util.List;

public class  MyOrderDetails implements Serializable {
	private static final long serialVersionUID = 1L;
	public  Data data;
	public String message;
	public boolean status;
	public long time;
	public String token;
	public String sign;

	public class Data {
		public String order_status;
		public String order_sn;
		public String cart_no; // 车牌号
		public String cart_length; // 车型名称
		public String load_time; // 装车时间
		public String enter_destination_time; // 入园时间
		public String deal_time; // 下单时间
		public String complete_time; // 完成时间
		public String consignor_address; // 装货地址
		public String consignor_name; // 发货人
		public String consignor_tel; // 发货人电话
		public String consignor_quote; // 期望价格
		public String consignee_address; // 卸货地址
		public String consignee_name; // 收货人
		public String consignee_tel; // 收货人电话
		public String weight; // 重量
		public String volume; // 体积
		/**
		 * goods_attr_desc and goods_attr are present as separate strings, and nothing here derives
		 * one from the other.
		 */
		public String goods_attr_desc; // 货物属性
		public String need_insurance; // 是否保价
		public String need_carry; // 是否需要卡班
		public String include_tax; // 是否含税
		public String goods_name; // 货物名称
		public String goods_arrival_date; // 预计到达时间
		public String goods_delivery_date; // 预计配送日期
		public String remark; // 备注
		public String driver_name; // 司机姓名
		public String driver_portrait; // 司机肖像
		public String broker_portrait; // 经纪人头像
		public String create_time; // 创建时间
		public String cancel_time;
		public String driver_tel;
		public String broker_name;
		public String broker_tel;
		public String total;
		public String driver_cart_type_desc;
		public String driver_current_address;
		public String driver_comprehensive_assess;
		public String broker_comprehensive_assess;
		public String goods_attr;
		public String cart;
		public String driver_reach_time;
		public String driver_coming_time;
		public String driver_accept_time;
		public List<String> goods_image;
		/**
		 * receipt_image is a list of strings here, and exception is a single object rather than a
		 * list.
		 */
		public List<String> receipt_image;
		public Exception exception;
		public DriverAssess driver_assess;
		public BrokerAssess broker_assess;
		public String cart_type;
		public String cooperation_times;

		//经纪人评价（1为差评,3为中评,5为好评）
		public class BrokerAssess {
			public String star;
			public String content;
		}

		//司机评价（1为差评,3为中评,5为好评）
		public class DriverAssess {
			public  String star;
			public String content;
		}

		/**
		 * This nested Exception hides java.lang.Exception inside Data, so the standard type must
		 * be written out in full there.
		 */
		public class Exception {
			public String desc;
			public String exception_desc;
			public List<String> image;
			public String lat;
			public String lng;
			public String create_time;
			public String remark;
			public String etype;
			public String address;
		}
	}
}
