/*
 * Holds a company record as a tree of mutable objects: the outer class keeps plain strings plus
 * four nested holders. Three of the holders wrap a list of entry objects, and the fourth holds a
 * flat set of strings. Every field is read and written only through plain accessors that do no
 * validation, conversion or defaulting, so any field that was never set stays null. Lists are
 * stored and handed back by reference, so mutating a list obtained from a getter changes the
 * object's own state.
 */
package galbedex.lib.entity;

import java.util.List;

public class CompanyBaseInfo {
    private ChangeRecordDataDTO changeRecordData;
    private EmployeeDataDTO employeeData;
    private String legalPersonName;
    private String name;
    /**
     * Kept as an independent string; setting it does not fill or update the structured fields, and
     * setting those does not change it.
     */
    private String originData;
    private PartnerDataDTO partnerData;
    /**
     * Capital is held as text and never parsed here, so any numeric use needs parsing by the
     * caller, which must handle null or non-numeric values.
     */
    private String registerCapital;
    private RegisterDataDTO registerData;
    /**
     * The date stays a raw string with no format check, so ordering or comparing dates needs
     * parsing elsewhere.
     */
    private String startDate;

    public ChangeRecordDataDTO getChangeRecordData() {
        return this.changeRecordData;
    }

    public EmployeeDataDTO getEmployeeData() {
        return this.employeeData;
    }

    public String getLegalPersonName() {
        return this.legalPersonName;
    }

    public String getName() {
        return this.name;
    }

    public String getOriginData() {
        return this.originData;
    }

    public PartnerDataDTO getPartnerData() {
        return this.partnerData;
    }

    public String getRegisterCapital() {
        return this.registerCapital;
    }

    public RegisterDataDTO getRegisterData() {
        return this.registerData;
    }

    public String getStartDate() {
        return this.startDate;
    }

    /**
     * Assigns the given reference directly with no copy and no null check, so passing null clears
     * the section.
     */
    public void setChangeRecordData(ChangeRecordDataDTO changeRecordDataDTO) {
        this.changeRecordData = changeRecordDataDTO;
    }

    public void setEmployeeData(EmployeeDataDTO employeeDataDTO) {
        this.employeeData = employeeDataDTO;
    }

    public void setLegalPersonName(String legalPersonName) {
        this.legalPersonName = legalPersonName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginData(String originData) {
        this.originData = originData;
    }

    public void setPartnerData(PartnerDataDTO partnerDataDTO) {
        this.partnerData = partnerDataDTO;
    }

    public void setRegisterCapital(String registerCapital) {
        this.registerCapital = registerCapital;
    }

    public void setRegisterData(RegisterDataDTO registerDataDTO) {
        this.registerData = registerDataDTO;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * The total is stored separately from the list and nothing ties it to list.size(), so a total
     * of 12 alongside a 5-entry list is a valid state.
     */
    public static class EmployeeDataDTO {
        /**
         * This ListDTO resolves to the nested EmployeeDataDTO.ListDTO, not to the same-named
         * classes in the other holders.
         */
        private List<ListDTO> list;
        private Integer total;

        public List<ListDTO> getList() {
            return this.list;
        }

        /**
         * Returns a boxed Integer that may be null, and assigning it to an int unboxes it and
         * throws NullPointerException when unset.
         */
        public Integer getTotal() {
            return this.total;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        /**
         * A name and title pair with no required fields; either may be null.
         */
        public static class ListDTO {
            private String name;
            private String title;

            public String getName() {
                return this.name;
            }

            public String getTitle() {
                return this.title;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * The hasMore flag is stored independently of the list's contents; nothing here sets it or
     * checks it against the number of entries.
     */
    public static class ChangeRecordDataDTO {
        private Boolean hasMore;
        private List<ListDTO> list;

        /**
         * Returns a Boolean that may be null, and testing it directly in a condition unboxes it
         * and throws NullPointerException when unset.
         */
        public Boolean getHasMore() {
            return this.hasMore;
        }

        public List<ListDTO> getList() {
            return this.list;
        }

        public void setHasMore(Boolean hasMore) {
            this.hasMore = hasMore;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        /**
         * Each entry keeps before and after values side by side as raw strings, and nothing
         * compares them or requires them to differ.
         */
        public static class ListDTO {
            private String after;
            private String before;
            private String date;
            private String item;

            public String getAfter() {
                return this.after;
            }

            public String getBefore() {
                return this.before;
            }

            public String getDate() {
                return this.date;
            }

            public String getItem() {
                return this.item;
            }

            public void setAfter(String after) {
                this.after = after;
            }

            public void setBefore(String before) {
                this.before = before;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setItem(String item) {
                this.item = item;
            }
        }
    }

    /**
     * As in EmployeeDataDTO, total and list are set separately and can disagree.
     */
    public static class PartnerDataDTO {
        private List<ListDTO> list;
        private Integer total;

        public List<ListDTO> getList() {
            return this.list;
        }

        public Integer getTotal() {
            return this.total;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        /**
         * Percent and capital amounts stay unparsed strings, and no check requires the percents
         * across entries to add up to any total.
         */
        public static class ListDTO {
            private String partnerName;
            private String partnerType;
            private String percent;
            private String totalRealCapital;
            private String totalShouldCapital;

            public String getPartnerName() {
                return this.partnerName;
            }

            public String getPartnerType() {
                return this.partnerType;
            }

            public String getPercent() {
                return this.percent;
            }

            public String getTotalRealCapital() {
                return this.totalRealCapital;
            }

            public String getTotalShouldCapital() {
                return this.totalShouldCapital;
            }

            public void setPartnerName(String partnerName) {
                this.partnerName = partnerName;
            }

            public void setPartnerType(String partnerType) {
                this.partnerType = partnerType;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }

            public void setTotalRealCapital(String totalRealCapital) {
                this.totalRealCapital = totalRealCapital;
            }

            public void setTotalShouldCapital(String totalShouldCapital) {
                this.totalShouldCapital = totalShouldCapital;
            }
        }
    }

    /**
     * A flat set of registration strings with no nested lists, and the identifier fields are
     * stored without any format or uniqueness check.
     */
    public static class RegisterDataDTO {
        private String address;
        private String belongOrg;
        private String businessScope;
        private String businessTerm;
        private String creditNo;
        private String orgNo;
        private String regType;
        private String registerNo;
        private String status;

        public String getAddress() {
            return this.address;
        }

        public String getBelongOrg() {
            return this.belongOrg;
        }

        public String getBusinessScope() {
            return this.businessScope;
        }

        public String getBusinessTerm() {
            return this.businessTerm;
        }

        public String getCreditNo() {
            return this.creditNo;
        }

        public String getOrgNo() {
            return this.orgNo;
        }

        public String getRegType() {
            return this.regType;
        }

        public String getRegisterNo() {
            return this.registerNo;
        }

        public String getStatus() {
            return this.status;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBelongOrg(String belongOrg) {
            this.belongOrg = belongOrg;
        }

        public void setBusinessScope(String businessScope) {
            this.businessScope = businessScope;
        }

        public void setBusinessTerm(String businessTerm) {
            this.businessTerm = businessTerm;
        }

        public void setCreditNo(String creditNo) {
            this.creditNo = creditNo;
        }

        public void setOrgNo(String orgNo) {
            this.orgNo = orgNo;
        }

        public void setRegType(String regType) {
            this.regType = regType;
        }

        public void setRegisterNo(String registerNo) {
            this.registerNo = registerNo;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
