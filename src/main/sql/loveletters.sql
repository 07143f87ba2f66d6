-- Letters database, shipped as assets/loveletters.db (the value of R.string.dbname).
-- Read by DatabaseHelper. Sample content written for this project.
CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

-- c_id 1..10 follow SplashActivity.cats; LoveNote uses c_id 1, 2, 4, 6, 7, 8, 9 by number.
CREATE TABLE categories (c_id INTEGER PRIMARY KEY, cat TEXT, cateng TEXT, view_id INTEGER);
INSERT INTO categories VALUES
(1, 'Short Love Letters', 'Short Love Letters', 1),
(2, 'Love Letters for Him', 'Love Letters for Him', 2),
(3, 'Romantic Love Letters', 'Romantic Love Letters', 3),
(4, 'Love Letters for Her', 'Love Letters for Her', 4),
(5, 'Love Letters', 'Love Letters', 5),
(6, 'Letters for Girlfriend', 'Letters for Girlfriend', 6),
(7, 'Letters for Boyfriend', 'Letters for Boyfriend', 7),
(8, 'Letters for Husband', 'Letters for Husband', 8),
(9, 'Letters for Wife', 'Letters for Wife', 9),
(10, 'Top 25', 'Top 25', 10),
(11, 'Special Love Letters', 'Special Love Letters', 11),
(12, 'Love & Relationship Advice And Tips', 'Love & Relationship Advice And Tips', 12);

-- message holds HTML (<br> for line breaks); favorite is 0 or 1.
CREATE TABLE messages (message_id INTEGER PRIMARY KEY, message TEXT, favorite INTEGER DEFAULT 0);
INSERT INTO messages (message_id, message) VALUES
(1, 'My love,<br>Every ordinary day turns golden the moment you smile at me. Thank you for being my favourite place to rest.'),
(2, 'Dear heart, I wrote your name on the steamy mirror this morning, and it stayed there all day, just like you stay on my mind.'),
(3, 'You are the quiet song I hum without noticing. I hope you never stop playing in my head.'),
(4, 'If I could keep one moment forever, it would be the way you laugh when you think no one is listening.'),
(5, 'A short note to say the longest thing I know: I love you, today and every day after it.'),
(6, 'To my steady one,<br>You carry my worries as if they were feathers. I hope you know how safe I feel beside you.'),
(7, 'I love the way you hum while you cook and pretend not to. Those little moments are my favourite kind of home.'),
(8, 'My darling, thank you for believing in me on the days I forget how. Your faith in me is the bravest gift I have ever been given.'),
(9, 'Every time you hold my hand in a crowd, the noise fades away. You are my calm, my laughter and my best friend.'),
(10, 'To the man who makes my coffee just right without asking: you look after my heart in a hundred small ways, and I notice every one.'),
(11, 'My love,<br>The stars looked dull tonight until I remembered your eyes. Some lights only shine for the one who is looking.'),
(12, 'I would walk through every season again, the cold ones too, if they all led me back to your arms.'),
(13, 'When you say my name it sounds like a promise. Let me spend my life keeping it.'),
(14, 'You are my slow dance in an empty kitchen, my candle in the rain, my favourite hello and my hardest goodbye.'),
(15, 'Tonight I want nothing more than a quiet room, a warm blanket and your heartbeat under my cheek.'),
(16, 'To my sunshine,<br>You make grey mornings bright just by humming in the next room. I fall for you again every day.'),
(17, 'Dear beautiful, your kindness is the first thing I admire and the last thing I think of before I sleep.'),
(18, 'My darling, you turn my plain words into poems simply by reading them. Thank you for seeing the best in me.'),
(19, 'I love the crinkle beside your eyes when you laugh. I plan to make it appear for the rest of our lives.'),
(20, 'You are strong and gentle at once, like a river that shapes stone. I am proud to walk through life next to you.'),
(21, 'Love is not a grand gesture for us; it is tea left on the nightstand and a text that says "home safe?". I treasure all of it.'),
(22, 'Dear one,<br>If love were a letter, ours would have no final line, only one more page waiting to be written.'),
(23, 'Thank you for your patience, for your laughter and for the place beside you that always feels like mine.'),
(24, 'We have shared rainy walks, burnt dinners and long talks at midnight. I would not trade a single one of them.'),
(25, 'Whatever tomorrow brings, my hand will be there to hold yours. That is the easiest promise I have ever made.'),
(26, 'Hey beautiful, I still get nervous before our dates, the good kind of nervous. You make my heart race like it did on day one.'),
(27, 'To my girl,<br>You are the first person I want to tell good news and the only one I want near when things go wrong.'),
(28, 'I love how you dance in the car when your song comes on. Never stop, and always let me sing along off key.'),
(29, 'My sweetheart, every plan I make for the future has you in it. You are my favourite adventure.'),
(30, 'Thank you for your soft heart and your fierce spirit. I am lucky to call you mine.'),
(31, 'Hey handsome, your hugs fix days I thought were beyond repair. Save one for me tonight?'),
(32, 'To my boy,<br>I love your silly jokes, even the ones you tell three times. They still make me smile.'),
(33, 'You make me feel seen in a world that rushes by. Thank you for slowing down for me.'),
(34, 'My dear, I still keep the note you left in my bag last winter. Some days I read it twice.'),
(35, 'With you, even waiting in line feels like a date. I cannot wait for our next ordinary adventure.'),
(36, 'My husband, years have passed and I still look for your car in the driveway with a happy heart.'),
(37, 'Dear partner in everything,<br>Thank you for building this home with me, one laugh and one mended shelf at a time.'),
(38, 'You kept your vows on the hard days, and that is when I loved you most. I choose you again today.'),
(39, 'To my husband: when we are old and slow, I want us to still hold hands on our evening walk.'),
(40, 'Thank you for being a gentle father, a loyal friend and my favourite person to come home to.'),
(41, 'My wife, you make our house a home with your laughter in every room. I am grateful for you every single day.'),
(42, 'Dear love of my life,<br>Marrying you was the wisest thing I ever did, and loving you is the easiest.'),
(43, 'You hold our family together with grace and humour. I hope you feel as cherished as you truly are.'),
(44, 'To my wife: I still remember how you looked walking toward me on our wedding day. My heart has not slowed down since.'),
(45, 'Thank you for growing with me, forgiving me and dreaming with me. Forever sounds short with you.');

-- msg_details.cat is categories.c_id.
CREATE TABLE msg_details (msg_id INTEGER, cat INTEGER);
INSERT INTO msg_details VALUES
(1,1),(2,1),(3,1),(4,1),(5,1),
(6,2),(7,2),(8,2),(9,2),(10,2),
(11,3),(12,3),(13,3),(14,3),(15,3),
(16,4),(17,4),(18,4),(19,4),(20,4),
(21,5),(22,5),(23,5),(24,5),(25,5),
(26,6),(27,6),(28,6),(29,6),(30,6),
(31,7),(32,7),(33,7),(34,7),(35,7),
(36,8),(37,8),(38,8),(39,8),(40,8),
(41,9),(42,9),(43,9),(44,9),(45,9);

-- The letters listed under "Top 25".
CREATE TABLE top25 (msg_id INTEGER);
INSERT INTO top25 VALUES (1),(11),(16),(22),(29),(38);

-- Read with select * by position: 0 msg_id, 1 msg, 2 cid, 3 favorite.
-- msg_id ranges per cid follow GetImagesAndFonts.getBgItemUsingId:
-- cid 0: 1-20, 1: 21-60, 2: 61-80, 3: 81-90, 4: 91-115, 5: 116-215.
CREATE TABLE collection_msgs (msg_id INTEGER PRIMARY KEY, msg TEXT, cid INTEGER, favorite INTEGER DEFAULT 0);
INSERT INTO collection_msgs (msg_id, msg, cid) VALUES
(1, 'Why do I love you? Because you listen with your whole face, as if my small stories were the best news of the day.', 0),
(2, 'I love you because you make room for my bad moods without ever making me feel like a burden.', 0),
(3, 'I love you because you remember the little things: how I take my tea, which song makes me cry, what keeps me up at night.', 0),
(4, 'I love you because your courage makes me braver and your softness makes me kinder.', 0),
(5, 'I love you because, after all this time, you still feel like the beginning of something wonderful.', 0),
(21, 'I have carried this for months: every time you laugh at my jokes, I fall a little further. I think I have a crush on you.', 1),
(22, 'We have been best friends for years, and I would never risk that lightly. But I cannot pretend any more that what I feel is only friendship.', 1),
(23, 'I keep finding excuses to walk past your desk. This letter is my way of admitting it is not about the coffee.', 1),
(24, 'You probably see me as the friend who helps with homework. I hope one day you see me as the one who wants to hold your hand.', 1),
(25, 'There, I said it on paper because I am too shy to say it out loud: I like you, a lot.', 1),
(61, 'The miles between us are only numbers. My heart keeps its own map, and it always points to you.', 2),
(62, 'Goodnight from my time zone to yours. I left the moon a message; ask it to pass it on.', 2),
(63, 'Every call ends too soon, but each one brings us a day closer to the airport hug I keep dreaming about.', 2),
(64, 'I sleep in your old sweater and cross the days off the calendar. Distance is hard, but you are worth every mile.', 2),
(65, 'Same sky, different windows. Look up tonight and know that I am looking too.', 2),
(81, 'My dearest, the candle burns low as I write, yet my affection for you burns brighter than any flame in this house.', 3),
(82, 'Beloved, the post is slow and the roads are long, but not one day passes that my thoughts do not travel to your door.', 3),
(83, 'Forgive the ink stains; my hand trembles whenever I set your name upon the page.', 3),
(84, 'Should fortune carry me to distant shores, know that my heart stays anchored in your keeping.', 3),
(85, 'I count the hours until the carriage brings you home. Until then I remain ever and wholly yours.', 3),
(91, 'Just a reminder: you are doing better than you think, and I am proud of you.', 4),
(92, 'Thinking of you and smiling like a fool in the grocery store. Worth it.', 4),
(93, 'Drink some water, take a breath, and remember that someone out here adores you.', 4),
(94, 'Good morning! I hope today is gentle with you. If it is not, I am one call away.', 4),
(95, 'You are my favourite notification.', 4),
(116, 'You are the cheese to my macaroni.', 5),
(117, 'I would share my last slice of pizza with you, and that is serious.', 5),
(118, 'You make my heart do cartwheels.', 5),
(119, 'Home is wherever you steal the blanket.', 5),
(120, 'You are my favourite hello and my least favourite goodbye.', 5);

-- Letter generator templates. cat_id 1 Romantic Letters: __1 who they are to you (radio),
-- __2 name, __3 smile, __4 eyes, __5 adjective, __6 from. cat_id 2 Long Distance Letters:
-- __1 to, __2 pet name, __3 smile, __4 eyes, __5 one thing to tell, __6 from.
-- cat_id 3 Valentine's Day Letter: __1 to, __2 pet name, __3 how they make you feel,
-- __4 one thing to tell, __5 from. A literal \n is turned into a line break.
CREATE TABLE generator_msgs (id INTEGER PRIMARY KEY, cat_id INTEGER, msgs TEXT);
INSERT INTO generator_msgs (cat_id, msgs) VALUES
(1, 'Dear __2,\n\nTo my dearest __1: I keep thinking about your smile, __3, and your eyes, __4. You are the most __5 person I know, and I love you more each day.\n\nForever yours,\n__6'),
(1, 'My sweet __2,\n\nSome days I still cannot believe you are my __1. When you smile, __3, the whole room warms up, and when I look into your eyes, __4, I feel at home. Stay __5 and stay mine.\n\nWith love,\n__6'),
(1, '__2,\n\nHaving you as my __1 is my favourite thing in the world. Your smile is __3 and your eyes are __4; together they make my heart skip. Thank you for being so __5.\n\nAlways,\n__6'),
(2, 'Dear __1,\n\nMy __2, the miles feel shorter when I remember your smile, __3, and your eyes, __4. There is one thing I want you to know: __5.\n\nCounting the days,\n__6'),
(2, 'Hello __1,\n\nIt is late here and I am missing you, my __2. I can still picture your smile, __3, and your eyes, __4. Until I can say it in person: __5.\n\nLove across the miles,\n__6'),
(2, '__1,\n\nDistance cannot dim your smile, __3, or your eyes, __4, looking at me on our video calls. Never forget, my __2: __5.\n\nYours, near or far,\n__6'),
(3, 'Dear __1,\n\nHappy Valentine''s Day, my __2! You make me feel __3 every single day. Today I just want to say: __4.\n\nWith all my heart,\n__5'),
(3, 'To __1,\n\nRoses are red and my cheeks are too, because my __2 makes me feel __3. This Valentine''s Day, remember: __4.\n\nLove,\n__5'),
(3, 'My dear __1,\n\nOn this day of hearts I want my __2 to know that you make me feel __3. Here is my promise: __4.\n\nYour Valentine,\n__5');
