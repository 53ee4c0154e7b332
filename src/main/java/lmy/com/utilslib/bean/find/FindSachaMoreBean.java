/*
 * Holds three nested levels of search options: a group (a type plus a list of ListBeanX), each
 * ListBeanX with its ListBean list, and each ListBean with its ChildListBean children. Only the
 * select flags of the first two levels have setters. The selection a panel makes is therefore
 * stored in these objects and lasts as long as they are reused; everything else is read-only once
 * filled.
 */
package lmy.com.utilslib.bean.find;

import java.util.List;

/**
 * Missing from the first commit; written from its callers.
 * One group of search conditions (moreConditions, secondHouseScreenInfo), told apart by type, e.g.
 * "district" or "price". Each group holds options, each option its sub-options and those their own.
 */
public class FindSachaMoreBean {

    private String type;
    private List<ListBeanX> list;

    public String getType() {
        return type;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    public static class ListBeanX {

        private int id;
        private String name;
        private String type;
        /**
         * Starts as false, as a primitive boolean, when the answer omits it. setSelect changes
         * only this option, not its sub-options.
         */
        private boolean select;
        private List<ListBean> list;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String name;
            private String groupCode;
            private boolean select;
            /**
             * This list is named child, not list as at the two levels above, and it may be null.
             * ChildListBean has no select flag, so the third level keeps no selection state here.
             */
            private List<ChildListBean> child;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getGroupCode() {
                return groupCode;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public List<ChildListBean> getChild() {
                return child;
            }

            public static class ChildListBean {

                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
