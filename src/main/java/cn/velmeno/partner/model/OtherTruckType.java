/*
 * Holds a list of truck types, each Data being an id and description pair.
 */
package cn.velmeno.partner.model;

import java.io.Serializable;
import java.util.List;

public class OtherTruckType implements Serializable{
	private static final long serialVersionUID = 1L;
	public boolean status ;
	public String message ;
	public List<Data> data;
	public long time ;
	public String token ;   
	public String sign ;     

	public class Data {
		public String id;
		public String desc;
		/**
		 * Data is a non-static inner class, so outside code builds one through an OtherTruckType
		 * instance, as in outer.new Data(id, desc).
		 */
		public Data(String id,String desc){
			this.id = id;
			this.desc = desc;
		}
	}
}
