/*
 * Holds one row of the area table: id, full name, short name and parent id, filled in by the load
 * threads and shown by the list adapters. Only the first three are read back here.
 */
package cn.velmeno.partner.module.cityselector;

public class Area {
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getShortName() {
		return shortName;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	private String id;
	private String name;
	private String shortName;
	private String parentId;
}
