/*
 * Describes themed blocks: data holds a count and ListBeanX blocks, each with a title, a cover
 * image, the id of the game the cover opens, and its games.
 */
package com.quasanex.app.huov8.model;

import com.quasanex.app.huov7.model.GameBean;

import java.util.List;

public class SpecialListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        /**
         * The block type here is ListBeanX, not ListBean.
         */
        private List<ListBeanX> list;

        public int getCount() {
            return count;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        /**
         * One themed block: cover image (opens the game icon_app_id) and its games.
         */
        public static class ListBeanX {
            private String id;
            private String title;
            private String image;
            private String icon_app_id;
            /**
             * An object, not a list: the games sit one level down, reached as
             * getGame_list().getList(), and both levels can be null until set.
             */
            private GameListBean game_list;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getIcon_app_id() {
                return icon_app_id;
            }

            public GameListBean getGame_list() {
                return game_list;
            }

            public static class GameListBean {
                /**
                 * Elements are the shared huov7 GameBean type, not a type from this package.
                 */
                private List<GameBean> list;

                public List<GameBean> getList() {
                    return list;
                }
            }
        }
    }
}
