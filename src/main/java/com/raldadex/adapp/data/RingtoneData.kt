/*
 * Serves a fixed, in-memory ringtone catalogue: one hard-coded list is the only data source, and
 * every query filters, sorts, counts or indexes that list without changing it. Id and key lookups
 * go through a map built once from the list. Category and scene queries compare string fields for
 * equality, and search hands each text field to Pinyin.matches. The ranking helpers reorder
 * entries by heat, newness, id or duration, and the daily pick indexes the list by day modulo its
 * size. No function changes shared state, so calls can come in any order.
 */
package com.raldadex.adapp.data

import com.raldadex.adapp.R
import com.raldadex.adapp.util.Pinyin

/**
 * Kotlin initialises this object on first access and evaluates its properties from top to bottom,
 * so ITEMS and the index exist before any function runs. todayPick sends any Int through
 * Math.floorMod(day, 178), which is never negative. Day 1 gives index 1 (id 2), day 365 gives 365
 * − 356 = 9 (id 10), and day −1 gives 177 (id 178). An empty ITEMS would make floorMod divide by
 * zero. hot, fresh, rising and sameCategory all end in take(limit). That call returns fewer
 * entries when fewer exist and throws for a negative limit.
 */
object RingtoneData {
    /** 分类标签（热播/新歌 + 曲风） */
    const val ALL = "全部"
    /**
     * byCategory matches each label literally. 全部 (the same string as ALL), 热播 and 新歌 take their
     * own branches, and every other label is compared with a tune's category field, so the last
     * three labels select by category rather than by scene. In SORTS, 最热 orders by heat, highest
     * first. 最新 puts entries whose isNew is true first, with higher ids first within each group.
     * 时长 orders by durationSec ascending and keeps the input order on ties. 默认, like any
     * unrecognised string, falls to the else branch, which returns the caller's list instance
     * unchanged.
     */
    val CATEGORIES = listOf(
        "全部", "热播", "新歌", "流行", "经典", "古风", "DJ", "欧美", "情感", "伤感", "搞笑",
        "来电", "提示音", "闹钟"
    )

    /** 排序方式 */
    val SORTS = listOf("默认", "最热", "最新", "时长")

    /**
     * Ids run from 1 to 178 without gaps in list order, so ITEMS[i] has id i + 1. Heat never rises
     * from one entry to the next, and ties exist, such as ids 61 and 62 at 834. Because the sort
     * is stable, hot(5) returns ids 1–5 and ties keep list order. In rising the multiplier
     * ITEMS.size − id + 40 runs from 217 for id 1 (4337 × 217 = 941,129) down to 40 for id 178
     * (247 × 40 = 9,880). Both factors fall as id grows, so with this data rising(n) returns the
     * same first n entries as hot(n).
     */
    val ITEMS: List<Ringtone> = listOf(
        Ringtone(1, "踏山河", "七叔(叶泽浩)", "古风", 48, 4337, "热播", 1, R.raw.tone_1, R.drawable.cover_1, null),
        Ringtone(2, "虞兮叹", "闻人听書_", "古风", 48, 3259, "热播", 2, R.raw.tone_2, R.drawable.cover_2, null),
        Ringtone(3, "画皮", "纸砚zyan", "古风", 48, 3146, "热播", 3, R.raw.tone_3, R.drawable.cover_3, null),
        Ringtone(4, "西楼别序", "尹昔眠/小田音乐社", "古风", 48, 3107, "热播", 4, R.raw.tone_4, R.drawable.cover_4, null),
        Ringtone(5, "A Language We Forgot", "陈弈", "欧美", 47, 2762, "热播", 5, R.raw.tone_5, R.drawable.cover_5, null),
        Ringtone(6, "听夜雨", "礼越", "古风", 48, 2693, "热播", 0, R.raw.tone_6, R.drawable.cover_6, null),
        Ringtone(7, "我从草原来", "凤凰传奇", "经典", 48, 2564, "热播", 1, R.raw.tone_7, R.drawable.cover_7, null),
        Ringtone(8, "如果可以不想你", "晨熙", "伤感", 48, 2546, "热播", 2, R.raw.tone_8, R.drawable.cover_8, null),
        Ringtone(9, "相思愁", "空城", "古风", 48, 2369, "热播", 3, R.raw.tone_9, R.drawable.cover_9, null),
        Ringtone(10, "诀别书", "邓垚", "古风", 47, 2332, "热播", 4, R.raw.tone_10, R.drawable.cover_10, null),
        Ringtone(11, "越想念越孤单(Dj何鹏版)", "乐桐", "DJ", 48, 2124, "热播", 5, R.raw.tone_11, R.drawable.cover_11, null),
        Ringtone(12, "你曾爱过的女孩", "贺敬轩", "伤感", 48, 2095, "热播", 0, R.raw.tone_12, R.drawable.cover_12, null),
        Ringtone(13, "广寒宫", "丸子呦", "古风", 48, 1969, "热播", 1, R.raw.tone_13, R.drawable.cover_13, null),
        Ringtone(14, "画离弦", "海伦", "古风", 48, 1931, "热播", 2, R.raw.tone_14, R.drawable.cover_14, null),
        Ringtone(15, "咏春", "七朵组合", "古风", 48, 1815, "热播", 3, R.raw.tone_15, R.drawable.cover_15, null),
        Ringtone(16, "来生再续前世花(民歌改编)", "且听乐吟", "古风", 48, 1808, "热播", 4, R.raw.tone_16, R.drawable.cover_16, null),
        Ringtone(17, "问世坚情为何物", "且听乐吟", "情感", 47, 1798, "热播", 5, R.raw.tone_17, R.drawable.cover_17, null),
        Ringtone(18, "庸人自扰(伴奏)", "赵梓旭", "伤感", 48, 1775, "热播", 0, R.raw.tone_18, R.drawable.cover_18, null),
        Ringtone(19, "Daylight", "Seredris", "欧美", 35, 1739, "新歌", 1, R.raw.tone_19, R.drawable.cover_19, null),
        Ringtone(20, "想你却不敢打扰你", "晨熙", "伤感", 48, 1738, "新歌", 2, R.raw.tone_20, R.drawable.cover_20, null),
        Ringtone(21, "颠倒歌", "刀郎", "古风", 48, 1732, "新歌", 3, R.raw.tone_21, R.drawable.cover_21, null),
        Ringtone(22, "我不会再爱上谁(伴奏)", "姜玉阳", "情感", 48, 1694, "新歌", 4, R.raw.tone_22, R.drawable.cover_22, null),
        Ringtone(23, "多余的温柔(Dj何鹏版)", "王峰", "DJ", 48, 1666, "新歌", 5, R.raw.tone_23, R.drawable.cover_23, null),
        Ringtone(24, "Just a Hug", "陈弈", "欧美", 47, 1646, null, 0, R.raw.tone_24, R.drawable.cover_24, null),
        Ringtone(25, "爱的狂怒", "凤凰传奇", "经典", 48, 1633, "新歌", 1, R.raw.tone_25, R.drawable.cover_25, null),
        Ringtone(26, "离殇(伴奏)", "周琦峰", "伤感", 48, 1517, null, 2, R.raw.tone_26, R.drawable.cover_26, null),
        Ringtone(27, "想和你一起去旅行", "伊晗", "情感", 48, 1474, "新歌", 3, R.raw.tone_27, R.drawable.cover_27, null),
        Ringtone(28, "没出息(本来应该从从容容游刃有余)", "且听乐吟", "流行", 48, 1440, "新歌", 4, R.raw.tone_28, R.drawable.cover_28, null),
        Ringtone(29, "江湖夜雨十年灯(爱国版)", "且听乐吟", "古风", 48, 1414, null, 5, R.raw.tone_29, R.drawable.cover_29, null),
        Ringtone(30, "没出息(说唱版)", "且听乐吟", "流行", 44, 1373, null, 0, R.raw.tone_30, R.drawable.cover_30, null),
        Ringtone(31, "Do me a favor", "Aech洪文豪 |", "欧美", 48, 1352, "新歌", 1, R.raw.tone_31, R.drawable.cover_31, null),
        Ringtone(32, "这一生别再等(女版)", "且听乐吟", "流行", 48, 1349, null, 2, R.raw.tone_32, R.drawable.cover_32, null),
        Ringtone(33, "Love Is a Second Language", "陈弈", "欧美", 48, 1304, "新歌", 3, R.raw.tone_33, R.drawable.cover_33, null),
        Ringtone(34, "雪山牧歌（藏语纯享版）", "平措曲珍", "欧美", 47, 1299, "新歌", 4, R.raw.tone_34, R.drawable.cover_34, null),
        Ringtone(35, "我没那么傻(Dj何鹏版)", "大哲", "DJ", 48, 1281, "新歌", 5, R.raw.tone_35, R.drawable.cover_35, null),
        Ringtone(36, "可不可以(Dj版)", "季彦霖", "DJ", 48, 1274, "新歌", 0, R.raw.tone_36, R.drawable.cover_36, null),
        Ringtone(37, "天蓝蓝", "凤凰传奇", "经典", 48, 1252, "新歌", 1, R.raw.tone_37, R.drawable.cover_37, null),
        Ringtone(38, "沙漠之恋", "凤凰传奇", "经典", 48, 1249, "新歌", 2, R.raw.tone_38, R.drawable.cover_38, null),
        Ringtone(39, "思念成沙(DJ何鹏版)", "菲儿", "DJ", 48, 1241, null, 3, R.raw.tone_39, R.drawable.cover_39, null),
        Ringtone(40, "冷笑", "Joysaaaa", "欧美", 48, 1236, null, 4, R.raw.tone_40, R.drawable.cover_40, null),
        Ringtone(41, "愿神明偏爱,一切从欢(女声版)", "小美", "提示音", 14, 1223, "新歌", 5, R.raw.tone_41, R.drawable.cover_41, "提示音"),
        Ringtone(42, "繁花", "凤凰传奇", "经典", 48, 1208, null, 0, R.raw.tone_42, R.drawable.cover_42, null),
        Ringtone(43, "奢香夫人", "凤凰传奇", "经典", 48, 1196, "新歌", 1, R.raw.tone_43, R.drawable.cover_43, null),
        Ringtone(44, "郎的诱惑", "凤凰传奇", "经典", 48, 1190, null, 2, R.raw.tone_44, R.drawable.cover_44, null),
        Ringtone(45, "A Sad Me In Your Eyes", "周玥", "欧美", 48, 1162, "新歌", 3, R.raw.tone_45, R.drawable.cover_45, null),
        Ringtone(46, "No promises all(你答应我的事 英文版)", "七元", "欧美", 48, 1149, null, 4, R.raw.tone_46, R.drawable.cover_46, null),
        Ringtone(47, "最炫民族风", "凤凰传奇", "经典", 49, 1148, null, 5, R.raw.tone_47, R.drawable.cover_47, null),
        Ringtone(48, "有种生物叫大叔", "夙夙", "来电", 36, 1133, "新歌", 0, R.raw.tone_48, R.drawable.cover_48, "来电"),
        Ringtone(49, "Vibe（氛围）", "秋美", "欧美", 44, 1130, null, 1, R.raw.tone_49, R.drawable.cover_49, null),
        Ringtone(50, "相伴成空(伴奏)", "季彦霖", "伤感", 48, 1022, "新歌", 2, R.raw.tone_50, R.drawable.cover_50, null),
        Ringtone(51, "今生啊多相见(深情版)", "林栖", "搞笑", 48, 1001, "新歌", 3, R.raw.tone_51, R.drawable.cover_51, null),
        Ringtone(52, "TAKE A RIDE", "河边边", "欧美", 32, 984, null, 4, R.raw.tone_52, R.drawable.cover_52, null),
        Ringtone(53, "未曾离开过的你(Dj何鹏版)", "孙艺琪", "DJ", 48, 967, "新歌", 5, R.raw.tone_53, R.drawable.cover_53, null),
        Ringtone(54, "我要努力工作", "小艾", "流行", 34, 929, "新歌", 0, R.raw.tone_54, R.drawable.cover_54, null),
        Ringtone(55, "Rose is a Rose is a Rose（玫瑰是玫瑰）", "刘梦醒（Kaga）|", "欧美", 47, 921, "新歌", 1, R.raw.tone_55, R.drawable.cover_55, null),
        Ringtone(56, "可爱妹子喊你起床约会", "小艾", "闹钟", 32, 895, "新歌", 2, R.raw.tone_56, R.drawable.cover_56, "闹钟"),
        Ringtone(57, "心空", "云菲菲", "DJ", 48, 890, "新歌", 3, R.raw.tone_57, R.drawable.cover_57, null),
        Ringtone(58, "sorrow", "Sbazzo", "欧美", 48, 889, null, 4, R.raw.tone_58, R.drawable.cover_58, null),
        Ringtone(59, "我就喜欢气你", "夙夙", "搞笑", 29, 885, "新歌", 5, R.raw.tone_59, R.drawable.cover_59, null),
        Ringtone(60, "今生啊 多相见(DJ男版)", "万仁", "DJ", 48, 835, "新歌", 0, R.raw.tone_60, R.drawable.cover_60, null),
        Ringtone(61, "假如真爱存在(说唱)", "小艾", "情感", 30, 834, "新歌", 1, R.raw.tone_61, R.drawable.cover_61, null),
        Ringtone(62, "你给的落差", "何遇Hayu/Crybird", "伤感", 48, 834, null, 2, R.raw.tone_62, R.drawable.cover_62, null),
        Ringtone(63, "自救", "且听乐吟", "流行", 48, 833, null, 3, R.raw.tone_63, R.drawable.cover_63, null),
        Ringtone(64, "同手同脚(Live)", "刘雨昕/余佳运", "流行", 48, 832, "新歌", 4, R.raw.tone_64, R.drawable.cover_64, null),
        Ringtone(65, "呼吸你就爱上我", "小艾", "情感", 30, 831, "新歌", 5, R.raw.tone_65, R.drawable.cover_65, null),
        Ringtone(66, "祝自己生日快乐（阳光少年版）", "小帅", "提示音", 11, 830, null, 0, R.raw.tone_66, R.drawable.cover_66, "提示音"),
        Ringtone(67, "幸福因为有你", "星月组合", "DJ", 48, 830, "新歌", 1, R.raw.tone_67, R.drawable.cover_67, null),
        Ringtone(68, "祝你暴富健康美丽", "小熊", "搞笑", 15, 827, null, 2, R.raw.tone_68, R.drawable.cover_68, null),
        Ringtone(69, "支付宝到账100万元", "欣欣", "搞笑", 6, 814, null, 3, R.raw.tone_69, R.drawable.cover_69, "提示音"),
        Ringtone(70, "汪汪来电铃声", "夙夙", "来电", 28, 810, "新歌", 4, R.raw.tone_70, R.drawable.cover_70, "来电"),
        Ringtone(71, "祝你顺风顺水,扶摇直上", "小帅", "搞笑", 19, 809, null, 5, R.raw.tone_71, R.drawable.cover_71, null),
        Ringtone(72, "我不是公主", "凤凰传奇", "经典", 48, 793, "新歌", 0, R.raw.tone_72, R.drawable.cover_72, null),
        Ringtone(73, "开门大吉", "凤凰传奇", "经典", 48, 792, null, 1, R.raw.tone_73, R.drawable.cover_73, null),
        Ringtone(74, "最开心的电话铃声", "婷婷", "来电", 17, 787, null, 2, R.raw.tone_74, R.drawable.cover_74, "来电"),
        Ringtone(75, "用毒蛇的毒毒", "小艾", "流行", 39, 774, "新歌", 3, R.raw.tone_75, R.drawable.cover_75, null),
        Ringtone(76, "小姐姐名花有主了吗", "花姐", "流行", 42, 771, "新歌", 4, R.raw.tone_76, R.drawable.cover_76, null),
        Ringtone(77, "Make up forever(Live)", "喻言", "欧美", 36, 764, null, 5, R.raw.tone_77, R.drawable.cover_77, null),
        Ringtone(78, "思念成沙(DJ沈念版)", "菲儿", "DJ", 48, 761, "新歌", 0, R.raw.tone_78, R.drawable.cover_78, null),
        Ringtone(79, "Why u act like a xxx", "CH33", "欧美", 34, 760, null, 1, R.raw.tone_79, R.drawable.cover_79, null),
        Ringtone(80, "im a Villain (prod.by SoBerBoi)", "西兰花", "欧美", 31, 758, null, 2, R.raw.tone_80, R.drawable.cover_80, null),
        Ringtone(81, "过山", "凤凰传奇", "提示音", 48, 757, "新歌", 3, R.raw.tone_81, R.drawable.cover_81, "提示音"),
        Ringtone(82, "一代天骄", "凤凰传奇", "经典", 48, 746, null, 4, R.raw.tone_82, R.drawable.cover_82, null),
        Ringtone(83, "中国我爱你", "凤凰传奇", "经典", 48, 740, null, 5, R.raw.tone_83, R.drawable.cover_83, null),
        Ringtone(84, "老师喊你起床", "小艾", "闹钟", 27, 737, "新歌", 0, R.raw.tone_84, R.drawable.cover_84, "闹钟"),
        Ringtone(85, "I have a Dream 1.0", "九尾", "流行", 48, 737, null, 1, R.raw.tone_85, R.drawable.cover_85, null),
        Ringtone(86, "水云间", "凤凰传奇", "经典", 48, 730, null, 2, R.raw.tone_86, R.drawable.cover_86, null),
        Ringtone(87, "顺口溜：丁老头", "欣欣", "流行", 17, 729, "新歌", 3, R.raw.tone_87, R.drawable.cover_87, null),
        Ringtone(88, "只为遇见", "凤凰传奇", "经典", 48, 720, null, 4, R.raw.tone_88, R.drawable.cover_88, null),
        Ringtone(89, "红尘一趟只为遇见", "阿香妹妹", "情感", 48, 720, null, 5, R.raw.tone_89, R.drawable.cover_89, null),
        Ringtone(90, "光芒", "凤凰传奇", "经典", 48, 710, null, 0, R.raw.tone_90, R.drawable.cover_90, null),
        Ringtone(91, "复仇摇", "小艾", "闹钟", 28, 700, null, 1, R.raw.tone_91, R.drawable.cover_91, "闹钟"),
        Ringtone(92, "执子之手", "宝石Gem/一哩哩一", "情感", 47, 699, null, 2, R.raw.tone_92, R.drawable.cover_92, null),
        Ringtone(93, "给我打电话干什么", "夙夙", "来电", 25, 697, null, 3, R.raw.tone_93, R.drawable.cover_93, "来电"),
        Ringtone(94, "香香", "凤凰传奇", "经典", 48, 697, null, 4, R.raw.tone_94, R.drawable.cover_94, null),
        Ringtone(95, "不然算了吧(Live)", "刘宇宁", "流行", 48, 696, null, 5, R.raw.tone_95, R.drawable.cover_95, null),
        Ringtone(96, "爱都爱了(DjCupid.小秋 ReMix B版)", "小洲", "DJ", 41, 687, null, 0, R.raw.tone_96, R.drawable.cover_96, null),
        Ringtone(97, "爸妈给我的就是我的", "小艾", "流行", 35, 685, null, 1, R.raw.tone_97, R.drawable.cover_97, null),
        Ringtone(98, "别提我伤心处", "大哲", "伤感", 48, 684, null, 2, R.raw.tone_98, R.drawable.cover_98, null),
        Ringtone(99, "玉芬啊玉芬", "小艾", "闹钟", 39, 682, null, 3, R.raw.tone_99, R.drawable.cover_99, "闹钟"),
        Ringtone(100, "叮叮叮提示音", "夙夙", "流行", 34, 680, null, 4, R.raw.tone_100, R.drawable.cover_100, "提示音"),
        Ringtone(101, "拿破仑摇", "小艾", "搞笑", 28, 679, null, 5, R.raw.tone_101, R.drawable.cover_101, null),
        Ringtone(102, "可爱人声来电", "小艾", "搞笑", 33, 664, null, 0, R.raw.tone_102, R.drawable.cover_102, "来电"),
        Ringtone(103, "我一切都很好来电", "小艾", "来电", 37, 656, null, 1, R.raw.tone_103, R.drawable.cover_103, "来电"),
        Ringtone(104, "不要慌，不要慌", "欣欣", "提示音", 24, 655, null, 2, R.raw.tone_104, R.drawable.cover_104, "提示音"),
        Ringtone(105, "只若初见", "张德伊玲", "流行", 45, 654, null, 3, R.raw.tone_105, R.drawable.cover_105, null),
        Ringtone(106, "嗨！Mrs Leta", "凤凰传奇", "经典", 48, 649, null, 4, R.raw.tone_106, R.drawable.cover_106, null),
        Ringtone(107, "星光", "凤凰传奇", "经典", 48, 644, null, 5, R.raw.tone_107, R.drawable.cover_107, null),
        Ringtone(108, "太阳出来我晒太阳", "小艾", "流行", 30, 637, null, 0, R.raw.tone_108, R.drawable.cover_108, null),
        Ringtone(109, "美女可以加个微信吗", "小艾", "流行", 28, 630, null, 1, R.raw.tone_109, R.drawable.cover_109, "提示音"),
        Ringtone(110, "纯爱登场BGM", "小艾", "搞笑", 43, 628, null, 2, R.raw.tone_110, R.drawable.cover_110, null),
        Ringtone(111, "绿旋风", "凤凰传奇", "经典", 48, 624, null, 3, R.raw.tone_111, R.drawable.cover_111, null),
        Ringtone(112, "中国喜事", "凤凰传奇", "经典", 48, 608, null, 4, R.raw.tone_112, R.drawable.cover_112, null),
        Ringtone(113, "财神已经盯上你", "金渔", "提示音", 14, 599, null, 5, R.raw.tone_113, R.drawable.cover_113, "提示音"),
        Ringtone(114, "需要晴天与阳光", "小艾", "搞笑", 41, 597, null, 0, R.raw.tone_114, R.drawable.cover_114, null),
        Ringtone(115, "愿神明偏爱,一切从欢(男生版)", "小帅", "情感", 17, 591, null, 1, R.raw.tone_115, R.drawable.cover_115, null),
        Ringtone(116, "比比拉布提示音", "小艾", "搞笑", 32, 591, null, 2, R.raw.tone_116, R.drawable.cover_116, "提示音"),
        Ringtone(117, "你超级无敌好看", "夙夙", "闹钟", 36, 590, null, 3, R.raw.tone_117, R.drawable.cover_117, "闹钟"),
        Ringtone(118, "微信支付收款1亿元", "欣欣", "闹钟", 15, 574, null, 4, R.raw.tone_118, R.drawable.cover_118, "提示音"),
        Ringtone(119, "紫荆花盛开", "李荣浩/梁咏琪", "流行", 43, 568, null, 5, R.raw.tone_119, R.drawable.cover_119, null),
        Ringtone(120, "你一句春不晚，我就到了真江南", "欣欣", "闹钟", 18, 567, null, 0, R.raw.tone_120, R.drawable.cover_120, "闹钟"),
        Ringtone(121, "比比拉布该睡了", "小艾", "闹钟", 27, 562, null, 1, R.raw.tone_121, R.drawable.cover_121, "闹钟"),
        Ringtone(122, "自由自在", "凤凰传奇", "经典", 48, 554, null, 2, R.raw.tone_122, R.drawable.cover_122, null),
        Ringtone(123, "早上起床喊颗秒", "小艾", "流行", 31, 552, null, 3, R.raw.tone_123, R.drawable.cover_123, "闹钟"),
        Ringtone(124, "零距离的思念", "TINY7", "伤感", 48, 552, null, 4, R.raw.tone_124, R.drawable.cover_124, null),
        Ringtone(125, "锁", "TF_ING张子墨", "流行", 41, 548, null, 5, R.raw.tone_125, R.drawable.cover_125, null),
        Ringtone(126, "我与神明画押，赌你心动一刹", "欣欣", "提示音", 20, 542, null, 0, R.raw.tone_126, R.drawable.cover_126, "提示音"),
        Ringtone(127, "遗留在岁月的曾经(合唱版)", "曲木老表", "流行", 47, 537, null, 1, R.raw.tone_127, R.drawable.cover_127, null),
        Ringtone(128, "Bih a fkin lier", "CH33", "欧美", 48, 536, null, 2, R.raw.tone_128, R.drawable.cover_128, null),
        Ringtone(129, "感谢你曾来过", "Ayo97/周思涵", "流行", 45, 526, null, 3, R.raw.tone_129, R.drawable.cover_129, null),
        Ringtone(130, "She", "Vicky宣宣", "欧美", 48, 525, null, 4, R.raw.tone_130, R.drawable.cover_130, null),
        Ringtone(131, "卖花小姐", "花姐", "流行", 37, 519, null, 5, R.raw.tone_131, R.drawable.cover_131, null),
        Ringtone(132, "青天大老爷", "小艾", "搞笑", 31, 515, null, 0, R.raw.tone_132, R.drawable.cover_132, null),
        Ringtone(133, "我喜欢你（男声）", "夏焱", "提示音", 10, 514, null, 1, R.raw.tone_133, R.drawable.cover_133, "提示音"),
        Ringtone(134, "When you cry", "凤凰传奇", "经典", 48, 511, null, 2, R.raw.tone_134, R.drawable.cover_134, null),
        Ringtone(135, "WHAT?", "菲菲", "搞笑", 17, 508, null, 3, R.raw.tone_135, R.drawable.cover_135, null),
        Ringtone(136, "Catch my heart提示音", "小艾", "闹钟", 28, 496, null, 4, R.raw.tone_136, R.drawable.cover_136, "提示音"),
        Ringtone(137, "朕醒了，来请安", "小帅", "闹钟", 11, 494, null, 5, R.raw.tone_137, R.drawable.cover_137, "闹钟"),
        Ringtone(138, "秋画", "凤凰传奇", "经典", 48, 492, null, 0, R.raw.tone_138, R.drawable.cover_138, null),
        Ringtone(139, "搞笑音效：土拨鼠大吼", "小蓝", "搞笑", 12, 488, null, 1, R.raw.tone_139, R.drawable.cover_139, null),
        Ringtone(140, "包租婆，怎么没水了", "小蓝", "搞笑", 14, 485, null, 2, R.raw.tone_140, R.drawable.cover_140, null),
        Ringtone(141, "策马扬鞭", "凤凰传奇", "经典", 48, 479, null, 3, R.raw.tone_141, R.drawable.cover_141, null),
        Ringtone(142, "宝贝充电不准玩手机", "小艾", "搞笑", 33, 475, null, 4, R.raw.tone_142, R.drawable.cover_142, null),
        Ringtone(143, "祝你快乐，祝你可爱", "小熊", "搞笑", 12, 472, null, 5, R.raw.tone_143, R.drawable.cover_143, null),
        Ringtone(144, "天下的姐妹", "凤凰传奇", "经典", 48, 468, null, 0, R.raw.tone_144, R.drawable.cover_144, null),
        Ringtone(145, "NEVER BE A STAR", "PSYCHING/CHICFREEWILD/Roc.Z", "欧美", 40, 466, null, 1, R.raw.tone_145, R.drawable.cover_145, null),
        Ringtone(146, "刀盾进行曲", "小艾", "闹钟", 27, 447, null, 2, R.raw.tone_146, R.drawable.cover_146, "闹钟"),
        Ringtone(147, "天籁传奇", "凤凰传奇", "经典", 48, 442, null, 3, R.raw.tone_147, R.drawable.cover_147, null),
        Ringtone(148, "正好逍遥", "凤凰传奇", "经典", 48, 440, null, 4, R.raw.tone_148, R.drawable.cover_148, null),
        Ringtone(149, "给姑奶奶贺喜提示", "小艾", "闹钟", 39, 437, null, 5, R.raw.tone_149, R.drawable.cover_149, "闹钟"),
        Ringtone(150, "Echoses of a Heartbeat", "anger", "欧美", 43, 435, null, 0, R.raw.tone_150, R.drawable.cover_150, null),
        Ringtone(151, "玛卡巴卡之歌", "欣欣", "搞笑", 11, 434, null, 1, R.raw.tone_151, R.drawable.cover_151, null),
        Ringtone(152, "嘟嘟嘟提示音", "夙夙", "闹钟", 28, 429, null, 2, R.raw.tone_152, R.drawable.cover_152, "提示音"),
        Ringtone(153, "上班好辛苦", "夏焱", "搞笑", 10, 428, null, 3, R.raw.tone_153, R.drawable.cover_153, null),
        Ringtone(154, "他只是经过", "h3R3/高旭", "流行", 42, 421, null, 4, R.raw.tone_154, R.drawable.cover_154, null),
        Ringtone(155, "您拨打的用户正在睡觉", "小艾", "搞笑", 29, 413, null, 5, R.raw.tone_155, R.drawable.cover_155, "闹钟"),
        Ringtone(156, "师父我想学点仙术", "小艾", "搞笑", 31, 411, null, 0, R.raw.tone_156, R.drawable.cover_156, null),
        Ringtone(157, "鸳鸯戏发财版", "夙夙", "闹钟", 28, 410, null, 1, R.raw.tone_157, R.drawable.cover_157, "闹钟"),
        Ringtone(158, "外星小绿猫舞曲", "小艾", "搞笑", 35, 408, null, 2, R.raw.tone_158, R.drawable.cover_158, null),
        Ringtone(159, "算了吧", "Aioz/刘思达LOFTHESTAR/张天枢", "流行", 29, 404, null, 3, R.raw.tone_159, R.drawable.cover_159, null),
        Ringtone(160, "飞鸟和蝉", "任然", "流行", 47, 402, null, 4, R.raw.tone_160, R.drawable.cover_160, null),
        Ringtone(161, "谁发明的小猫", "夙夙", "搞笑", 22, 397, null, 5, R.raw.tone_161, R.drawable.cover_161, null),
        Ringtone(162, "支付宝到账10万元（主播声）", "欣欣", "流行", 14, 394, null, 0, R.raw.tone_162, R.drawable.cover_162, "提示音"),
        Ringtone(163, "绽放", "凤凰传奇", "经典", 48, 392, null, 1, R.raw.tone_163, R.drawable.cover_163, null),
        Ringtone(164, "搞笑音效：nice!", "小蓝", "搞笑", 12, 390, null, 2, R.raw.tone_164, R.drawable.cover_164, null),
        Ringtone(165, "哀家充电能长头发", "小艾", "闹钟", 32, 387, null, 3, R.raw.tone_165, R.drawable.cover_165, "闹钟"),
        Ringtone(166, "简单的幸福", "罗聪", "情感", 43, 384, null, 4, R.raw.tone_166, R.drawable.cover_166, null),
        Ringtone(167, "哈哈哈哈哈", "小蓝", "闹钟", 15, 343, null, 5, R.raw.tone_167, R.drawable.cover_167, "闹钟"),
        Ringtone(168, "爱情铃声：我很好(男生版)", "小帅", "搞笑", 15, 322, null, 0, R.raw.tone_168, R.drawable.cover_168, "来电"),
        Ringtone(169, "愿你历尽千帆，不染岁月风尘", "小美", "搞笑", 16, 321, null, 1, R.raw.tone_169, R.drawable.cover_169, null),
        Ringtone(170, "刀盾比比拉布混剪", "小艾", "闹钟", 33, 318, null, 2, R.raw.tone_170, R.drawable.cover_170, "闹钟"),
        Ringtone(171, "雀跃(电影<再见17岁>主题曲)", "任然/小来哥", "流行", 48, 318, null, 3, R.raw.tone_171, R.drawable.cover_171, null),
        Ringtone(172, "可爱的皮卡丘叫声", "小蓝", "搞笑", 12, 315, null, 4, R.raw.tone_172, R.drawable.cover_172, null),
        Ringtone(173, "吃饱了睡(懒羊羊)", "小艾", "闹钟", 30, 294, null, 5, R.raw.tone_173, R.drawable.cover_173, "闹钟"),
        Ringtone(174, "我的刀盾(摇滚版)", "小艾", "搞笑", 28, 280, null, 0, R.raw.tone_174, R.drawable.cover_174, null),
        Ringtone(175, "与我无关", "阿冗", "流行", 34, 274, null, 1, R.raw.tone_175, R.drawable.cover_175, null),
        Ringtone(176, "疑心病", "任然", "情感", 48, 267, null, 2, R.raw.tone_176, R.drawable.cover_176, null),
        Ringtone(177, "待嫁的新娘", "凤凰传奇", "经典", 48, 261, null, 3, R.raw.tone_177, R.drawable.cover_177, null),
        Ringtone(178, "今天开心吗（男生心动版）", "小帅", "搞笑", 14, 247, null, 4, R.raw.tone_178, R.drawable.cover_178, null)
    )

    /**
     * This must be declared after ITEMS. Object properties initialise in textual order, so placing
     * it above would read ITEMS before it is assigned. associateBy keeps the last entry for a
     * repeated id, so a duplicate id silently hides the earlier entry from byId and byKey. byKey
     * strips a single leading "r", so "r12" and "12" both find id 12. "r" alone, or anything
     * non-numeric after the prefix, yields null.
     */
    private val index: Map<Int, Ringtone> = ITEMS.associateBy { it.id }

    /** 通过 id 查曲目 */
    fun byId(id: Int): Ringtone? = index[id]

    /** 通过 key(r1…)查曲目 */
    fun byKey(key: String): Ringtone? = key.removePrefix("r").toIntOrNull()?.let { index[it] }

    /**
     * 热播 compares the tag field. 新歌 goes through isNew instead of tag, so its result follows
     * whatever Ringtone computes for isNew. 全部 returns the ITEMS instance itself. Any other string
     * filters on category equality, so a label no tune carries gives an empty list, and countOf
     * reports 0 for it. Scene-named labels differ from byScene: byCategory("来电") yields ids 48,
     * 70, 74, 93 and 103, while byScene("来电") also yields 102 and 168, whose category is 搞笑.
     * sameCategory uses the same equality, excludes the given item by id, and is empty when that
     * item is alone in its category.
     */
    fun byCategory(category: String): List<Ringtone> = when (category) {
        "热播" -> ITEMS.filter { it.tag == "热播" }
        "新歌" -> ITEMS.filter { it.isNew }
        "全部" -> ITEMS
        else   -> ITEMS.filter { it.category == category }
    }

    /** 按场景取铃声（来电/闹钟/提示音） */
    fun byScene(scene: String): List<Ringtone> = ITEMS.filter { it.scene == scene }

    /**
     * An entry is kept when Pinyin.matches accepts the keyword for its title, artist, category or,
     * when present, scene. The checks run in that order, and the first one that succeeds ends
     * them. The result keeps ITEMS order, so with the current data the matches come out by
     * descending heat.
     */
    fun search(keyword: String): List<Ringtone> {
        // Trimming first means a keyword made only of spaces counts as empty, and leading or
        // trailing spaces never reach Pinyin.matches.
        val kw = keyword.trim()
        // A blank keyword returns the whole catalogue as the ITEMS instance, not an empty list or
        // a copy.
        if (kw.isEmpty()) return ITEMS
        // filter builds a new list on each call and scans all 178 entries, testing up to four
        // fields for each.
        return ITEMS.filter {
            // scene is null for many entries, ids 1 to 40 among them, so the null check skips the
            // fourth test for those. Entries whose scene is set can also be found through that
            // field, as with id 102, whose scene is 来电 while its category is 搞笑.
            Pinyin.matches(it.title, kw) || Pinyin.matches(it.artist, kw) ||
                Pinyin.matches(it.category, kw) || (it.scene != null && Pinyin.matches(it.scene, kw))
        }
    }

    /** 某分类下铃声数量 */
    fun countOf(category: String): Int = byCategory(category).size

    /** 按排序方式重排铃声列表；「最新」将新歌置前、再按编号倒序，其余直接按该维度排序 */
    fun sorted(list: List<Ringtone>, sort: String): List<Ringtone> = when (sort) {
        "最热" -> list.sortedByDescending { it.heat }
        "最新" -> list.sortedWith(compareByDescending<Ringtone> { it.isNew }.thenByDescending { it.id })
        "时长" -> list.sortedBy { it.durationSec }
        else   -> list
    }

    /** 最热单曲：按人气取 Top N */
    fun hot(limit: Int = 5): List<Ringtone> = ITEMS.sortedByDescending { it.heat }.take(limit)

    /** 新歌：标记为 isNew 的按人气取 N 首 */
    fun fresh(limit: Int = 6): List<Ringtone> =
        ITEMS.filter { it.isNew }.sortedByDescending { it.heat }.take(limit)

    /**
     * 飙升榜：结合热度与编号加权，编号越靠前权重越高，
     * 综合得分高的排前面（得分：heat × (ITEMS.size - id + 40)）。
     */
    fun rising(limit: Int = 50): List<Ringtone> =
        ITEMS.sortedByDescending { it.heat.toLong() * (ITEMS.size - it.id + 40) }.take(limit)

    /** 同曲风其它热门铃声 */
    fun sameCategory(item: Ringtone, limit: Int = 4): List<Ringtone> =
        ITEMS.filter { it.category == item.category && it.id != item.id }
            .sortedByDescending { it.heat }.take(limit)

    /** 今日好歌：按日期稳定抽取一首 */
    fun todayPick(dayOfYear: Int): Ringtone = ITEMS[Math.floorMod(dayOfYear, ITEMS.size)]
}
