/*
 * Builds a fixed catalogue of ten ringtone collections from RingtoneData once, when the object is
 * first used, storing only ringtone ids in each. Each collection takes a slice of the full list or
 * of one or two categories, capped at 20 to 30 entries. byId then looks up a collection by its id.
 */
package com.raldadex.adapp.data

/**
 * take never fails on a short list, so a category with fewer entries than the cap yields all of
 * them, and an empty category yields an empty collection. In merged collections, distinctBy keeps
 * the first occurrence, so the first category fills the list first. If it already has 30 or more
 * entries, the second category contributes nothing.
 */
object CollectionData {
    // 合辑由铃声数据按分类拼装；合并多个分类时按 id 去重。
    val ITEMS: List<RingtoneCollection> = listOf(
        // 1. 全站 TOP：取铃声列表前 30 首
        RingtoneCollection(
            id = 1,
            title = "热播 TOP 30",
            subtitle = "大家都在设的来电铃声",
            badge = "TOP",
            ringtoneIds = ids(RingtoneData.ITEMS.take(30))
        ),
        // 2. 新品速递：isNew 的铃声按 heat 从高到低
        RingtoneCollection(
            id = 2,
            title = "新歌速递",
            subtitle = "最近上架的热门片段",
            badge = "NEW",
            ringtoneIds = ids(
                RingtoneData.ITEMS
                    .filter { it.isNew }
                    .sortedByDescending { it.heat }
                    .take(30)
            )
        ),
        // 3. 古风国韵
        RingtoneCollection(
            id = 3,
            title = "古风国韵",
            subtitle = "山河入梦，一响就是江湖",
            badge = "古风",
            ringtoneIds = ids(
                (RingtoneData.byCategory("古风") + RingtoneData.byCategory("经典"))
                    .distinctBy { it.id }
                    .take(30)
            )
        ),
        // 4. DJ 夜店
        RingtoneCollection(
            id = 4,
            title = "DJ 夜店",
            subtitle = "低频一响，来电自带鼓点",
            badge = "DJ",
            ringtoneIds = ids(RingtoneData.byCategory("DJ").take(20))
        ),
        // 5. 情感治愈
        RingtoneCollection(
            id = 5,
            title = "情感治愈",
            subtitle = "想你、念你、也想放过自己",
            badge = "情感",
            ringtoneIds = ids(
                (RingtoneData.byCategory("情感") + RingtoneData.byCategory("伤感"))
                    .distinctBy { it.id }
                    .take(30)
            )
        ),
        // 6. 搞笑整蛊
        RingtoneCollection(
            id = 6,
            title = "搞笑整蛊",
            subtitle = "接电话之前先笑一下",
            badge = "搞笑",
            ringtoneIds = ids(RingtoneData.byCategory("搞笑").take(30))
        ),
        // 7. 来电必备
        RingtoneCollection(
            id = 7,
            title = "来电必备",
            subtitle = "一响就知道该接电话了",
            badge = "来电",
            ringtoneIds = ids(RingtoneData.byCategory("来电").take(30))
        ),
        // 8. 闹钟提示
        RingtoneCollection(
            id = 8,
            title = "闹钟与提示",
            subtitle = "起床、到账、消息提示一次配齐",
            badge = "场景",
            ringtoneIds = ids(
                (RingtoneData.byCategory("闹钟") + RingtoneData.byCategory("提示音"))
                    .distinctBy { it.id }
                    .take(30)
            )
        ),
        // 9. 欧美精选
        RingtoneCollection(
            id = 9,
            title = "欧美精选",
            subtitle = "英文片段，来电也要有质感",
            badge = "欧美",
            ringtoneIds = ids(RingtoneData.byCategory("欧美").take(24))
        ),
        // 10. 经典回忆
        RingtoneCollection(
            id = 10,
            title = "经典回忆",
            subtitle = "前奏一响，全场都会唱",
            badge = "经典",
            ringtoneIds = ids(RingtoneData.byCategory("经典").take(30))
        )
    )

    /**
     * Keeps the input order and length, so a collection's display order is the order chosen in
     * ITEMS.
     */
    private fun ids(list: List<Ringtone>): List<Int> = list.map { it.id }

    /**
     * Linear scan of the ten entries, returning the first match. Ids 1 to 10 are unique, so any
     * other id, for example 11 or 0, returns null.
     */
    fun byId(id: Int): RingtoneCollection? = ITEMS.firstOrNull { it.id == id }
}
