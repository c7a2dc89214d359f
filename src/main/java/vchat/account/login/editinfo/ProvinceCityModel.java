/*
 * A plain three-level tree: a province holds its cities and a city holds its regions, each node
 * with a code and a name. Every field is public and stays null until something fills it.
 */
package vchat.account.login.editinfo;

import java.util.List;

/**
 * The province / city / region list kept as JSON under "KEY_CITY_INFO" (InitCityInfoTask).
 */
public class ProvinceCityModel {
    public List<ProvinceModel> provinceList;

    public static class ProvinceModel {
        public String code;
        public String name;
        public List<CityModel> cityList;

        public static class CityModel {
            public String code;
            public String name;
            public List<RegionModel> regionList;

            public static class RegionModel {
                public String code;
                public String name;
            }
        }
    }
}
