-- Valentine week database, shipped as assets/valentine.db. Read by ValentineDBHelper.
-- Sample content written for this project.
CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

-- Rows in c_id order match the images of Valentine_Subcat; date is the day of February.
CREATE TABLE valentine_cat (c_id INTEGER PRIMARY KEY, category_name TEXT, date INTEGER);
INSERT INTO valentine_cat VALUES
(1, 'Rose Day', 7),
(2, 'Propose Day', 8),
(3, 'Chocolate Day', 9),
(4, 'Teddy Day', 10),
(5, 'Promise Day', 11),
(6, 'Hug Day', 12),
(7, 'Kiss Day', 13),
(8, 'Valentine''s Day', 14),
(9, 'Slap Day', 15),
(10, 'Kick Day', 16),
(11, 'Perfume Day', 17),
(12, 'Flirting Day', 18),
(13, 'Confession Day', 19),
(14, 'Missing Day', 20),
(15, 'Breakup Day', 21);

-- msg_id starts at 1001 so that its lock keys (letter_<id>) never meet those of the letters DB.
CREATE TABLE valentine_msg (msg_id INTEGER PRIMARY KEY, msg TEXT, c_id INTEGER, favorite INTEGER DEFAULT 0);
INSERT INTO valentine_msg (msg_id, msg, c_id) VALUES
(1001, 'A single rose for you today, because a whole garden would still not say enough. Happy Rose Day!', 1),
(1002, 'Roses fade by Sunday, but the way I feel about you only grows. Happy Rose Day, my love.', 1),
(1003, 'Red for my love, pink for my thanks, and every petal for you. Happy Rose Day!', 1),
(1004, 'I have practised this in the mirror a hundred times, so here goes: will you be mine, today and every day after?', 2),
(1005, 'No ring in my pocket today, just a heart that is all yours. Will you keep it? Happy Propose Day!', 2),
(1006, 'Life is like a box of chocolates, and you are the sweetest one in mine. Happy Chocolate Day!', 3),
(1007, 'I bought you chocolate and ate only one piece. That is how much I love you. Happy Chocolate Day!', 3),
(1008, 'Here is a teddy to hug when I am not around. It is soft, but not as soft as my heart is for you.', 4),
(1009, 'This little bear holds all the hugs I owe you. Squeeze it and think of me. Happy Teddy Day!', 4),
(1010, 'I promise to listen, to laugh at your jokes and to save you the last bite. Happy Promise Day!', 5),
(1011, 'I cannot promise you a perfect life, but I promise you will never face it alone. Happy Promise Day.', 5),
(1012, 'Sending you the longest, warmest hug the internet can carry. Collect the real one soon. Happy Hug Day!', 6),
(1013, 'Your arms are my favourite place in the world. Happy Hug Day, my love.', 6),
(1014, 'A kiss on paper, a kiss in the wind and one waiting for you when we meet. Happy Kiss Day!', 7),
(1015, 'Every kiss from you feels like the first one. Let us keep counting. Happy Kiss Day!', 7),
(1016, 'You are my Valentine on the fourteenth and on every ordinary Tuesday too. Happy Valentine''s Day!', 8),
(1017, 'Of all the hearts in the shop windows today, mine is the one that beats only for you.', 8),
(1018, 'Happy Valentine''s Day to the person who makes every day feel like a celebration.', 8),
(1019, 'A gentle slap for every time you forgot to text me back. Now come here and make up for it. Happy Slap Day!', 9),
(1020, 'Consider this a playful slap for stealing my heart without asking. Happy Slap Day!', 9),
(1021, 'A tiny kick to remind you that you still owe me a date. Happy Kick Day!', 10),
(1022, 'I would kick away every worry you have if I could. Happy Kick Day, trouble-maker.', 10),
(1023, 'Every perfume reminds me of you, but none smells as sweet as your hair on my shoulder. Happy Perfume Day!', 11),
(1024, 'Wear this scent today, and I will know you are thinking of me. Happy Perfume Day.', 11),
(1025, 'Are you a camera? Because every time I look at you, I smile. Happy Flirting Day!', 12),
(1026, 'I was going to flirt with you today, but you already stole my best lines and my heart.', 12),
(1027, 'Confession: I have liked you since the day you laughed at my terrible joke. Happy Confession Day.', 13),
(1028, 'I have a confession to make: my favourite notification is your name on my screen.', 13),
(1029, 'The days without you feel twice as long. I miss you more than words can hold. Happy Missing Day.', 14),
(1030, 'I miss your voice, your laugh and the way you say goodnight. Come back soon.', 14),
(1031, 'If today is Breakup Day, I am breaking up with every bad habit that keeps me from you.', 15),
(1032, 'Endings make room for beginnings. Be kind to your heart today; it has carried you this far.', 15);
