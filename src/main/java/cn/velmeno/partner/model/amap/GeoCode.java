/*
 * Maps a geocoding reply: status, info and count strings plus a list of Geocodes, each a matched
 * address with its region codes and location.
 */
package cn.velmeno.partner.model.amap;

import java.io.Serializable;
import java.util.List;

public class GeoCode implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 详细返回内容
     */
    public String status;
    public String info;
    public String count;
    public List<Geocodes> geocodes;

    /**
     * Street, number and township are typed as string lists rather than strings, unlike the other
     * address parts.
     */
    public class Geocodes {
        public String formatted_address;//结构化地址信息
        public String province;//地址所在的省
        public String citycode;//城市编码，如010
        public String city;//地址所在的城市名
        public String district;//地址所在的区
        public List<String> street;//街道
        public List<String> number;//门牌
        public String adcode;//区域编码
        public String location;//坐标点
        public String level;//匹配级别

        public Building building;//建筑详细信息
        public Neighborhood neighborhood;//社区街道信息
        public List<String> township;//乡镇信息

        /**
         * Building and Neighborhood have the same shape: parallel lists of names and types.
         */
        public class Building {
            public List<String> name;
            public List<String> type;

        }

        public class Neighborhood {
            public List<String> name;
            public List<String> type;

        }
    }

}
